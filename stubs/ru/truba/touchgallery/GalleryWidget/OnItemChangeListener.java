// Replacement for the TouchGallery library (not served by any registry): the listener told which
// page became current, OnItemChangeListener.
package ru.truba.touchgallery.GalleryWidget;

public interface OnItemChangeListener {

	void onItemChange(int position);
}
