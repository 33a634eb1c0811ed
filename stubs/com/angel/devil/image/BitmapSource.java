// Replacement for the app's async image-loading library (not served by any registry): the load
// work of loader.BitmapSource, for loaders whose method is named load().
package com.angel.devil.image;

import android.graphics.Bitmap;

public interface BitmapSource extends com.angel.devil.loader.BitmapSource {

	Bitmap load();

	@Override
	default Bitmap loadBitmap() {
		return load();
	}
}
