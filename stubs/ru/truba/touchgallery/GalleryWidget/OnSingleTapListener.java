// Replacement for the TouchGallery library (not served by any registry): the listener told about a
// single tap on an image, OnSingleTapListener.
package ru.truba.touchgallery.GalleryWidget;

public interface OnSingleTapListener {

	void onSingleTap();
}
