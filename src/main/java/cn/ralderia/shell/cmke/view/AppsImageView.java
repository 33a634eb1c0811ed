/*
 * Image view that stacks a full-size AsyncImageView over a centred 20dp loading spinner. Each load
 * method shows the spinner only for a non-empty name, pairs a refresh handler with a load callback
 * and a bitmap loader of the matching kind, tags the image with an index and starts the load keyed
 * by the name. The variants differ in those helper types, in the tag and, for loadWithPlaceholder,
 * in a default image.
 */
package cn.ralderia.shell.cmke.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.DensityUtils;
import cn.ralderia.shell.cmke.util.ImageCache;
import cn.ralderia.shell.cmke.util.ImageLoadListener;
import cn.ralderia.shell.cmke.util.ImageLoader;

import com.angel.devil.view.AsyncImageView;

public class AppsImageView extends RelativeLayout {

	public AsyncImageView image;// 图像
	private ProgressBar progressBar;
	public int index = 0;
	public int state = 0;
	private ImageLoader helper = new ImageLoader();
	Context context;

	public AppsImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	public AppsImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public AppsImageView(Context context) {
		super(context);
		initView(context);
	}

	/**
	 * 初始化
	 * 
	 * @param context
	 *            上下文
	 */
	private void initView(Context context) {
		this.context = context;
		LinearLayout ll = new LinearLayout(this.context);
		LayoutParams lp = new LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT);
		this.addView(ll, lp);
		ll.setGravity(Gravity.CENTER);

		this.progressBar = new ProgressBar(this.context, null, android.R.attr.progressBarStyleSmall);
		LinearLayout.LayoutParams llprog = new LinearLayout.LayoutParams(DensityUtils.dip2px(this.context, 20.0F),
				DensityUtils.dip2px(this.context, 20.0F));
		ll.addView(progressBar, llprog);

		this.progressBar.setIndeterminate(true);
		// The spinner uses a drawable from the shared ImageCache instead of the platform's default
		// indeterminate animation.
		this.progressBar.setIndeterminateDrawable(ImageCache.getInstance()
				.loadDrawable(context, R.anim.pull_to_refresh_update_loading_progressbar_anim));

		// Stays hidden until a load method shows it.
		this.progressBar.setVisibility(View.GONE);

		this.image = new AsyncImageView(this.context);
		lp = new LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT);
		// Added after the spinner's layout, so the image is drawn above it.
		this.addView(image, lp);
		ll.setBackgroundColor(android.graphics.Color.TRANSPARENT);
	}

	public final void resetImage() {
		// Clears the image's background drawable and hides the spinner.
		image.setBackgroundDrawable(null);
		setLoadingHidden(true);
	}

	public final void loadImage(String name) {
		if (!AppUtils.isNullOrEmpty(name)) {
			// A null or empty name shows no spinner, but the load below is still started.
			setLoadingHidden(false);
		} else {
			setLoadingHidden(true);
		}

		RoundImageRefreshHandler handler2 = new RoundImageRefreshHandler(this);

		image.setLoadCallback(new ImageLoadCallback(this, handler2));

		// This variant always tags 0, whatever position the view holds.
		image.setTag(new Integer(0));

		image.loadImage(name,
				new RoundBitmapLoader(this, name, handler2), name);
	}

	public final void loadImageWithTag(String name, int idx) {
		if (!AppUtils.isNullOrEmpty(name)) {
			setLoadingHidden(false);
		} else {
			setLoadingHidden(true);
		}

		TaggedImageRefreshHandler handler2 = new TaggedImageRefreshHandler(this);

		image.setLoadCallback(new TaggedImageLoadCallback(this, handler2));

		// Unlike loadImage, the tag is the caller's idx.
		image.setTag(new Integer(idx));

		image.loadImage(name,
				new SimpleBitmapLoader(this, name, handler2), name);
	}

	public final void loadImageWithCallback(String name, int idx,
			ImageLoadListener l, int actual) {
		if (!AppUtils.isNullOrEmpty(name)) {
			setLoadingHidden(false);
		} else {
			setLoadingHidden(true);
		}

		// The listener and the name go to the handler, while actual goes only to the BitmapLoader.
		ListenedImageLoadedHandler handler2 = new ListenedImageLoadedHandler(this, l,
				name);

		image.setLoadCallback(new ListenedImageLoadCallback(this, handler2));

		image.setTag(new Integer(idx));

		image.loadImage(name,
				new BitmapLoader(this, name, actual,handler2), name);
	}

	public final void setLoadingHidden(boolean v) {
		progressBar.setVisibility(v ? View.GONE : View.VISIBLE);
	}

	public final void loadWithPlaceholder(String name, int idx) {
		if (!AppUtils.isNullOrEmpty(name)) {
			setLoadingHidden(false);
		} else {
			setLoadingHidden(true);
		}

		// The default image is set again on every call, before loading starts.
		image.setDefaultImage(ImageCache.getInstance().loadDrawable(this.context, R.drawable.mrtx));

		PlaceholderImageRefreshHandler handler2 = new PlaceholderImageRefreshHandler(this);

		image.setLoadCallback(new PlaceholderImageLoadCallback(this, handler2));

		image.setTag(new Integer(idx));

		image.loadImage(name,
				new PlaceholderBitmapLoader(this, name, handler2), name);
	}

	/**
	 * Field initializers run before the constructor body, so this receiver is built while image
	 * and progressBar are still null.
	 */
	private BroadcastReceiver connectionReceiver = new AppsReloadImageReceiver(
			this);

}
