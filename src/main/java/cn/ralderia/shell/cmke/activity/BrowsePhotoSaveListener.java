/*
 * Click handler for the photo browser's save button. It builds and shows a confirmation dialog
 * asking whether to save the image to the album, wires the confirm button to the save flow, and
 * wires the cancel button to a plain dismiss.
 */
package cn.ralderia.shell.cmke.activity;

import android.view.View;

import cn.ralderia.shell.cmke.view.CustomDialogBuilder;

final class BrowsePhotoSaveListener implements View.OnClickListener {
   
   final CMBrowsePhotoActivity activity;
   
   BrowsePhotoSaveListener(CMBrowsePhotoActivity browsePhotoActivity) {
      this.activity = browsePhotoActivity;
   }

   @Override
   public void onClick(View view) {
      CustomDialogBuilder builder = new CustomDialogBuilder(activity);
      builder.setDefaultTitle();
      builder.setMessage("是否保存图片到相册?");
      builder.setConfirmButton("确定", new BrowsePhotoSaveConfirmListener(BrowsePhotoSaveListener.this));
      builder.setCancelButton("取消", new BrowsePhotoCancelListener(BrowsePhotoSaveListener.this));
      builder.create().show();
   }
}
