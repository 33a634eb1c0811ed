package cn.ralderia.shell.cmke.activity;

import java.util.List;

final class PhotoPageChangeListener implements ru.truba.touchgallery.GalleryWidget.OnItemChangeListener {
   
   final CMBrowsePhotoActivity activity;
   private final List imageUrls;
   
   PhotoPageChangeListener(CMBrowsePhotoActivity browsePhotoActivity, List urls) {
      this.activity = browsePhotoActivity;
      this.imageUrls = urls;
   }

   public final void onItemChange(int position) {
      // An index past the end leaves imageUrl at its previous value.
      if (position < this.imageUrls.size()) {
         activity.imageUrl = (String) this.imageUrls.get(position);
      }
   }
}
