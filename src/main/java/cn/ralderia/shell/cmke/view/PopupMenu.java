/*
 * Popup menu window inflated from view_pop_up_menu, sized to half the screen width minus 50 dp,
 * with a height that wraps its content. It is focusable with a transparent background, and a touch
 * listener on its content dismisses it on taps above the menu block. The setters attach
 * ViewTextCallback clicks to items or change the second item's text; each one looks items up in
 * contentView and does nothing if contentView is null.
 */
package cn.ralderia.shell.cmke.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.util.DensityUtils;

/**
 * 弹出菜单
 */
public final class PopupMenu extends PopupWindow {
	/**
	 * Package-visible so that PopupOutsideTouchListener can find the menu block inside it.
	 */
	View contentView;

	public PopupMenu(Activity context) { 
		super(context);

		// 初始化管理器，便于下面使用该管理器实例化菜单
		LayoutInflater contentInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// The height result is discarded; only the width is used to size the window.
		context.getWindowManager().getDefaultDisplay().getHeight();// 窗口高度
		int width = context.getWindowManager().getDefaultDisplay().getWidth();// 窗口宽度

		// 把菜单布局文件换成View对象
		View contentView = contentInflater.inflate(R.layout.view_pop_up_menu,
				null);
		this.contentView = contentView;
		// 初始化之前定义的Pop对象
		setContentView(contentView);
		// Example: a screen 1080 px wide at density 3 gives 540 - 150 = 390 px.
		setWidth(width/2-DensityUtils.dpToPx(context, 50));
		// 高度按内容自适应
		setHeight(LayoutParams.WRAP_CONTENT);

		setFocusable(true);
		// 设置Pop对象的显示和消失动画
		setAnimationStyle(R.style.popMenuStyle);

		// A fully transparent background drawable is set, so the window shows no fill of its own.
		setBackgroundDrawable(new ColorDrawable(0x00000000));

		contentView.setOnTouchListener(new PopupOutsideTouchListener(this));

	}

	public final void setItemListener(int itemLayoutId, int itemTextViewId,
			final ViewTextCallback listener) {

		if (contentView != null) {
			// Both ids must exist in the inflated layout; otherwise itemLayout is null and
			// setOnClickListener throws.
			final View itemLayout = contentView.findViewById(itemLayoutId);
			final TextView itemTextView = (TextView) contentView
					.findViewById(itemTextViewId);
			itemLayout.setOnClickListener(new ItemTextClickListener(this,
					listener, itemLayout, itemTextView));

		}
	}

	public final void setItem3Listener( final ViewTextCallback listener) {

		if (contentView != null) {
			// Item 3 has no text view, so its callback receives null for the text.
			final View itemLayout = contentView.findViewById(R.id.item3Layout);
			itemLayout.setOnClickListener(new ItemClickListener(this,
					listener, itemLayout));

		}
	}

	public final void setItem2Text(String text) {

		if (contentView != null) {
			final TextView item2TextView = (TextView) contentView.findViewById(R.id.item2Textview);
			item2TextView.setText(text);

		}
	}
}
