/*
 * On each result, calls setLoadingVisible(true) on the view, and then, if the object is not null,
 * centers it with centerBitmapInSize using the stored values.
 */
package cn.ralderia.shell.cmke.view;

import android.graphics.Bitmap;
import cn.ralderia.shell.cmke.util.ImageLoadListener;

/**
 * 图片居中放置在ImageView中
 * 
 */
final class FitnessBitmapPainter implements ImageLoadListener{
	final AppsFitnessImageView view;
	private final int[] values;
	FitnessBitmapPainter(AppsFitnessImageView view,int[] values){
		this.view = view;this.values = values;
	}
	@Override
	public final void imageLoaded(Object object, String cachePath) {
		view.setLoadingVisible(true);
		if(object!=null){
			// The cast throws ClassCastException for a non-Bitmap object; null skips drawing
			// entirely.
			Bitmap bitmap = (Bitmap)object;
			view.centerBitmapInSize(bitmap, values);
		}
	}
}
