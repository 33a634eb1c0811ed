/*
 * Image holder like AppsImageView, but with a plain ImageView and no load methods: a hidden 20dp
 * spinner centred in a full-size layout, with the image added on top.
 */
package cn.ralderia.shell.cmke.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import cn.ralderia.shell.cmke.util.DensityUtils;
import cn.ralderia.shell.cmke.util.ImageLoader;

/**
 * 图像组件
 */
public class AppsImageView3 extends RelativeLayout {

	private ProgressBar progressBar;
	public ImageView image;
	public int index = 0;
	public int state = 0;
	private ImageLoader helper = new ImageLoader();
	private Context context;

	public AppsImageView3(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	public AppsImageView3(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	private void initView(Context context) {
		this.context = context;
		LinearLayout layout = new LinearLayout(this.context);
		LayoutParams lp = new LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT);
		this.addView(layout, lp);
		layout.setGravity(Gravity.CENTER);

		this.progressBar = new ProgressBar(this.context, null, android.R.attr.progressBarStyleSmall);
		LinearLayout.LayoutParams llprog = new LinearLayout.LayoutParams(
				DensityUtils.dip2px(this.context, 20.0F), DensityUtils
						.dip2px(this.context, 20.0F));
		layout.addView(progressBar, llprog);
		// The spinner starts hidden; the image stays public so callers can set it directly.
		this.progressBar.setVisibility(View.GONE);

		this.image = new ImageView(this.context);
		lp = new LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT);

		// CENTER keeps the image at its own size, centred, and crops it when it is larger than the
		// view.
		this.image.setScaleType(ImageView.ScaleType.CENTER);
		// Added after the layout, so it is drawn above the spinner.
		this.addView(image, lp);

		layout.setBackgroundColor(android.graphics.Color.TRANSPARENT);
	}

}
