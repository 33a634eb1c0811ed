package cn.ralderia.shell.cmke.activity;

final class PhotoSingleClickListener implements ru.truba.touchgallery.GalleryWidget.b {
   
   final CMBrowsePhotoActivity activity;
   
   PhotoSingleClickListener(CMBrowsePhotoActivity browsePhotoActivity) {
      this.activity = browsePhotoActivity;
   }

   /**
    * Finishes the photo browser; no state is saved first.
    */
   public final void a() {
      activity.finish();
   }
}
