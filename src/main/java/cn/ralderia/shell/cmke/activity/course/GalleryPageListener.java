/*
 * On each gallery page change, records the file name at that position in the photo activity and
 * starts a GcThread.
 */
package cn.ralderia.shell.cmke.activity.course;

import java.util.List;

final class GalleryPageListener implements
		ru.truba.touchgallery.GalleryWidget.OnItemChangeListener {

	final CMCoursePhotoActivity activity;
	private final List pages;

	GalleryPageListener(CMCoursePhotoActivity photoActivity, List list) {
		activity = photoActivity;
		pages = list;
	}

	@Override
	public final void onItemChange(int position) {
		activity.imageFileName = (String) pages.get(position);
		(new GcThread(this)).start();
	}
}
