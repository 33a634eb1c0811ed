/*
 * Listener that first calls setLoadingVisible(true) on the view, then passes a non-null result,
 * with the stored int values, to fitBitmapToSize.
 */
package cn.ralderia.shell.cmke.view;

import android.graphics.Bitmap;
import cn.ralderia.shell.cmke.util.ImageLoadListener;

/**
 * 图片适应ImageView大小
 * 
 */
final class FitnessBitmapApplier implements ImageLoadListener{
	final AppsFitnessImageView view ;
	private final int[] values;
	FitnessBitmapApplier(AppsFitnessImageView view ,int[] values){
		this.view = view;this.values = values;
	}
	@Override
	public final void imageLoaded(Object object, String cachePath) {
		view.setLoadingVisible(true);
		if(object!=null){
			// A non-null object that is not a Bitmap throws ClassCastException here.
			Bitmap bitmap = (Bitmap)object;
			view.fitBitmapToSize(bitmap, values);
		}
	}

}
