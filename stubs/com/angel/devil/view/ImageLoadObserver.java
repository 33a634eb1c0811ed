// Replacement for the app's async image-loading library (not served by any registry): told on the
// main thread how a load of AsyncImageView ended.
package com.angel.devil.view;

import android.graphics.Bitmap;

public interface ImageLoadObserver {

	void onLoadFailed();

	void onLoaded(Bitmap bitmap);
}
