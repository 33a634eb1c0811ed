// Replacement for the TouchGallery library (not served by any registry): the listener told about a
// single tap on an image, under its shrunk name.
package ru.truba.touchgallery.GalleryWidget;

public interface b {

	void a();
}
