// Replacement for the app's async image-loading library (not served by any registry): an image
// view that runs a load off the main thread and shows the result as its background. A newer load
// replaces an older one still running; the observer hears how the latest load ended.
package com.angel.devil.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.angel.devil.loader.BitmapSource;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AsyncImageView extends ImageView {

	private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3);
	private static final Handler MAIN = new Handler(Looper.getMainLooper());

	private ImageLoadObserver observer;
	private Drawable defaultImage;
	private String url;
	private BitmapSource source;
	private int generation;

	public AsyncImageView(Context context) {
		super(context);
	}

	public AsyncImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setLoadCallback(ImageLoadObserver observer) {
		this.observer = observer;
	}

	/** Shown while a load runs and when it fails. */
	public void setDefaultImage(Drawable drawable) {
		defaultImage = drawable;
	}

	/** Loads the image named url with source; key names the result. */
	public void loadImage(String url, BitmapSource source, String key) {
		this.url = url;
		this.source = source;
		start();
	}

	/** Shows the drawable (null clears the image); a load still running is dropped. */
	public void setDrawable(Drawable drawable) {
		generation++;
		setBackgroundDrawable(drawable);
	}

	/** Runs the last load again, e.g. when the network comes back. */
	public void reloadImage() {
		if (source != null) {
			start();
		}
	}

	private void start() {
		final int current = ++generation;
		final BitmapSource work = source;
		if (defaultImage != null) {
			setBackgroundDrawable(defaultImage);
		}
		if (url == null || url.trim().length() == 0) {
			deliver(current, null);
			return;
		}
		EXECUTOR.execute(new Runnable() {
			@Override
			public void run() {
				Bitmap bitmap = null;
				try {
					bitmap = work.loadBitmap();
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
				final Bitmap result = bitmap;
				MAIN.post(new Runnable() {
					@Override
					public void run() {
						deliver(current, result);
					}
				});
			}
		});
	}

	private void deliver(int current, Bitmap bitmap) {
		if (current != generation) {
			return;
		}
		if (bitmap != null && !bitmap.isRecycled()) {
			setBackgroundDrawable(new BitmapDrawable(getResources(), bitmap));
			if (observer != null) {
				observer.onLoaded(bitmap);
			}
		} else if (observer != null) {
			observer.onLoadFailed();
		}
	}
}
