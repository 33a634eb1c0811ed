/*
 * Page indicator made of a centred row of 6dp dot ImageButtons. setCount removes the old dots and
 * builds new ones, and the buttons list holds the dots in child order. setCurrentPage then gives
 * the dot at the chosen index the second drawable and every other dot the first. Right after
 * setCount, every dot shows the second drawable until setCurrentPage is called. setDrawableIds
 * only affects dots built or restyled after it is called.
 */
package cn.ralderia.shell.cmke.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.util.DensityUtils;
import cn.ralderia.shell.cmke.util.ImageCache;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述： 多页控制器
 */
public class AppsPageControl extends LinearLayout {
	private Context context;
	private List buttons = new ArrayList();
	/**
	 * Index 0 is drawn on the non-current dots and index 1 on the current one; any replacement
	 * array needs at least two entries.
	 */
	private int[] drawableIds = { R.drawable.dian1, R.drawable.dian2 };
	private int count = 0; // 设置总页数
	private int currentIndex = 0; // 当前页码
	private Bitmap[] bitmaps = new Bitmap[2];

	public AppsPageControl(Context context) {
		super(context);
		this.context = context;
		loadBitmaps();
	}

	public AppsPageControl(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		loadBitmaps();
	}
	
	/**
	 * 函数名：loadBitmaps
	 * 功能描述：载入图片
	 * 
	 * 参数：
	 * 返回：void
	 */
	private void loadBitmaps(){
		this.setGravity(Gravity.CENTER);
		
		// Decoded once from the default ids when the view is built; a later setDrawableIds does
		// not update this array.
		bitmaps[0] = ImageCache.getInstance().decodeRawResource(context, drawableIds[0]);
		bitmaps[1] = ImageCache.getInstance().decodeRawResource(context, drawableIds[1]);
	}

	/**
	 * 
	 * 设置页码数
	 * 
	 * 函数名：setCount 
	 * 功能描述：  
	 * 
	 * 参数：@param count 
	 * 返回：void
	 */
	public final void setCount(int count) {
		this.count = count;

		// The views and the list are cleared together so that position i in buttons is always the
		// i-th dot.
		removeAllViews();
		buttons.clear();

		for (int index = 0; index < this.count; index++) {
			ImageButton imageButton = new ImageButton(context);
			int width = DensityUtils.dpToPx(context, 6);
			int height = DensityUtils.dpToPx(context, 6);
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
					width, height);
			lp.leftMargin = DensityUtils.dpToPx(context, 8);
			// Each dot has an 8dp left margin, and only the last dot of two or more gets a right
			// margin; for count 3 that is 8,8,8 on the left plus 8 on the right, for count 1 just
			// 8 on the left.
			if (index != 0 && index == this.count - 1) {
				lp.rightMargin = DensityUtils.dpToPx(context, 8);
			}
			Bitmap bt = ImageCache.getInstance().decodeRawResource(
					context, drawableIds[1]);
			Drawable bd = new BitmapDrawable(bt);
			imageButton.setBackgroundDrawable(bd);
			buttons.add(imageButton);
			this.addView(imageButton, lp);
		}
		// 如果是空的状态就隐藏页面控制器
		if (this.count == 0) {
			// INVISIBLE rather than GONE, so zero pages still keeps the row's layout space.
			setVisibility(INVISIBLE);
		} else {
			setVisibility(VISIBLE);
		}
	}

	/**
	 * 函数名：setDrawableIds 功能描述：设置图片资源id 参数：@param drawableIds 返回：void
	 */
	public final void setDrawableIds(int[] drawableIds) {
		this.drawableIds = drawableIds;
	}

	public final void setCurrentPage(int index) {
		this.currentIndex = index;
		// An index outside 0..count-1 matches no dot, so every dot gets the non-current drawable.
		for (int i = 0; i < buttons.size(); i++) {
			ImageButton bt = (ImageButton) buttons.get(i);
			if (i == currentIndex) {
				bt.setBackgroundDrawable(new BitmapDrawable(
						ImageCache.getInstance().decodeRawResource(
								context, drawableIds[1])));
			} else {
				bt.setBackgroundDrawable(new BitmapDrawable(
						ImageCache.getInstance().decodeRawResource(
								context, drawableIds[0])));
			}
		}
	}
}
