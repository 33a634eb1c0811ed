/*
 * Builds a progress bar layout: a full-width, 5dp-high red bar with a centred, single-line, white
 * 12sp label on top. The label is one fifth of the screen width wide and 20dp high. init creates
 * both views, and both constructors call it.
 */
package cn.ralderia.shell.cmke.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.DensityUtils;

public class CMProgressView extends RelativeLayout {

	private LinearLayout colorBar;
	private TextView label;

	// 容器长度
	private int barWidth = 0;

	public CMProgressView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.init(context);
	}

	public CMProgressView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.init(context);
	}

	private void init(Context context) {

		// 进度
		colorBar = new LinearLayout(context);
		RelativeLayout.LayoutParams param1 = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT,
				DensityUtils.dpToPx(context, 5));
		this.addView(colorBar, param1);
		colorBar.setBackgroundColor(Color.parseColor("#ff0000"));

		// 进度长度
		this.barWidth = AppUtils.getScreenWidth(context);

		// 百分比
		label = new TextView(context);
		label.setTextSize(12);
		label.setSingleLine();
		label.setGravity(Gravity.CENTER);
		label.setTextColor(Color.parseColor("#ffffff"));
		RelativeLayout.LayoutParams param2 = new RelativeLayout.LayoutParams(
				(int) (this.barWidth / 5.0f), DensityUtils.dpToPx(context, 20));
		param2.addRule(RelativeLayout.CENTER_IN_PARENT);
		this.addView(label, param2);
	}
}
