/*
 * Confirm action of the save-photo dialog. It closes the dialog, loads the photo for the
 * activity's imageUrl from the image cache under "cachedImages", writes it to the gallery and
 * reports the outcome in a toast. It reaches the activity through the BrowsePhotoSaveListener that
 * built the dialog.
 */
package cn.ralderia.shell.cmke.activity;

import android.content.DialogInterface;
import android.graphics.Bitmap;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.ImageCache;
import cn.ralderia.shell.cmke.view.ToastHelper;

final class BrowsePhotoSaveConfirmListener implements DialogInterface.OnClickListener {
   
   final BrowsePhotoSaveListener saveListener;
   
   BrowsePhotoSaveConfirmListener(BrowsePhotoSaveListener listener) {
      this.saveListener = listener;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      dialog.dismiss();
      
      ImageCache.getInstance();
      Bitmap bitmap = ImageCache.loadCachedImage(this.saveListener.activity.getApplicationContext(), 
            this.saveListener.activity.imageUrl, "cachedImages");
      // A null bitmap means the image is not cached yet, so the user gets the not-yet-loaded
      // failure message instead.
      if (bitmap != null) {
         boolean result = AppUtils.saveToGallery(this.saveListener.activity.getApplicationContext(), bitmap);
         // After the save, the bitmap is recycled to free its pixel memory; the isRecycled check
         // avoids recycling it twice.
         if (!bitmap.isRecycled()) {
            bitmap.recycle();
            System.gc();
         }
         ToastHelper.showMessage(this.saveListener.activity, result ? "保存成功" : "保存失败");
      } else {
         ToastHelper.showMessage(this.saveListener.activity, "保存失败，图片尚未加载");
      }
   }
}
