// Replacement for the app's async image-loading library (not served by any registry): the load
// observer for implementers whose failure call is named onFailed.
package com.angel.devil.view;

public interface ImageLoadCallback extends ImageLoadObserver {

	void onFailed();

	@Override
	default void onLoadFailed() {
		onFailed();
	}
}
