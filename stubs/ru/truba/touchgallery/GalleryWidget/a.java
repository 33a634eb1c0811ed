// Replacement for the TouchGallery library (not served by any registry): the listener told which
// page became current, under its shrunk name.
package ru.truba.touchgallery.GalleryWidget;

public interface a {

	void a(int position);
}
