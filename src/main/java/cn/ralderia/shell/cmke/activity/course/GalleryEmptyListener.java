package cn.ralderia.shell.cmke.activity.course;

/**
 * Implements GalleryWidget.OnSingleTapListener with an empty method, so the callback has no effect.
 */
final class GalleryEmptyListener implements
		ru.truba.touchgallery.GalleryWidget.OnSingleTapListener {

	final CMCoursePhotoActivity activity;

	GalleryEmptyListener(CMCoursePhotoActivity photoActivity) {
		activity = photoActivity;
	}

	@Override
	public final void onSingleTap() {
	}
}
