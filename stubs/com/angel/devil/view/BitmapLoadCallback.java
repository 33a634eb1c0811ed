// Replacement for the app's async image-loading library (not served by any registry): the load
// observer under another name. Its implementers name the two calls either onLoadFailed/onLoaded
// or onFailed/onBitmapLoaded; each pair hands on to the other.
package com.angel.devil.view;

import android.graphics.Bitmap;

public interface BitmapLoadCallback extends ImageLoadObserver {

	@Override
	default void onLoadFailed() {
		onFailed();
	}

	@Override
	default void onLoaded(Bitmap bitmap) {
		onBitmapLoaded(bitmap);
	}

	default void onFailed() {
		onLoadFailed();
	}

	default void onBitmapLoaded(Bitmap bitmap) {
		onLoaded(bitmap);
	}
}
