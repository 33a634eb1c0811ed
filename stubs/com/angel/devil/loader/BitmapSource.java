// Replacement for the app's async image-loading library (not served by any registry): the work of
// one load, run off the main thread by AsyncImageView.
package com.angel.devil.loader;

import android.graphics.Bitmap;

public interface BitmapSource {

	/** Loads the bitmap, or null when it cannot be had. */
	Bitmap loadBitmap();
}
