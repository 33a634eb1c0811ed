package cn.ralderia.shell.cmke.activity;

final class PhotoSingleClickListener implements ru.truba.touchgallery.GalleryWidget.OnSingleTapListener {
   
   final CMBrowsePhotoActivity activity;
   
   PhotoSingleClickListener(CMBrowsePhotoActivity browsePhotoActivity) {
      this.activity = browsePhotoActivity;
   }

   /**
    * Finishes the photo browser; no state is saved first.
    */
   public final void onSingleTap() {
      activity.finish();
   }
}
