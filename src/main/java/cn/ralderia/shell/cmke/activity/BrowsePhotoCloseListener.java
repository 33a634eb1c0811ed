/*
 * Click handler that finishes the photo-browsing activity it holds whenever the attached view is
 * tapped.
 */
package cn.ralderia.shell.cmke.activity;

import android.view.View;

final class BrowsePhotoCloseListener implements View.OnClickListener {
   
   final CMBrowsePhotoActivity activity;
   
   BrowsePhotoCloseListener(CMBrowsePhotoActivity browsePhotoActivity) {
      this.activity = browsePhotoActivity;
   }

   @Override
   public void onClick(View view) {
      activity.finish();
   }
}
