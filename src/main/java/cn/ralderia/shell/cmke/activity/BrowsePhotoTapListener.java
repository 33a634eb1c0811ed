package cn.ralderia.shell.cmke.activity;

final class BrowsePhotoTapListener implements ru.truba.touchgallery.GalleryWidget.b {
   
   final CMBrowsePhotoActivity activity;
   
   BrowsePhotoTapListener(CMBrowsePhotoActivity browsePhotoActivity) {
      this.activity = browsePhotoActivity;
   }

   /**
    * Finishes the photo browser; no state is saved first.
    */
   public final void a() {
      activity.finish();
   }
}
