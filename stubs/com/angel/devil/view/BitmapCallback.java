// Replacement for the app's async image-loading library (not served by any registry): the load
// observer for implementers whose success call is named onBitmapLoaded.
package com.angel.devil.view;

import android.graphics.Bitmap;

public interface BitmapCallback extends ImageLoadObserver {

	void onBitmapLoaded(Bitmap bitmap);

	@Override
	default void onLoaded(Bitmap bitmap) {
		onBitmapLoaded(bitmap);
	}
}
