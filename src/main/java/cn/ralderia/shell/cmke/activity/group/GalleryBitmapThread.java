/*
 * Runs in the background after a gallery pick. It resolves the picked content URI to a file path
 * through a cursor. If the query returns no cursor, it loads the bitmap directly through
 * MediaStore and passes it to the activity's saveCapturedBitmap. It stores the path and image size
 * on the activity, recycles the bitmap, and posts code 666 with the result to the handler.
 */
package cn.ralderia.shell.cmke.activity.group;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;

final class GalleryBitmapThread extends Thread {
   private final Intent data;
   private final Handler handler;
   final CMGroupChatActivity activity;

   GalleryBitmapThread(CMGroupChatActivity activity, Intent data, Handler handler) {
      this.activity = activity;
      this.data = data;
      this.handler = handler;
   }

   @Override
   public final void run() {
      Bitmap bitmap = null;
      Object result = null;
      if(this.data != null && this.data.getData() != null) {
         Cursor cursor = this.activity.getContentResolver().query(this.data.getData(), null, null, null, null);
         if(cursor != null) {
            try {
               // Reads the _data column of the first row as the file path, and any exception is
               // caught and logged, leaving result null.
               cursor.moveToFirst();
               String path = cursor.getString(cursor.getColumnIndex("_data"));
               this.activity.currentFilePath = path;
               bitmap = BitmapFactory.decodeFile(path);
               result = bitmap;
               if(bitmap != null) {
                  this.activity.imageWidth = bitmap.getWidth();
                  this.activity.imageHeight = bitmap.getHeight();
               }
            } catch (Exception e) {
               e.printStackTrace();
            } finally {
               cursor.close();
            }
            String description = result + " || " + this.activity.currentFilePath;
         } else {
            try {
               bitmap = MediaStore.Images.Media.getBitmap(this.activity.getContentResolver(), this.data.getData());
               result = bitmap;
               this.activity.imageWidth = bitmap.getWidth();
               this.activity.imageHeight = bitmap.getHeight();
               this.activity.saveCapturedBitmap(bitmap);
               String description = result + " || " + this.activity.currentFilePath;
            } catch (Exception e) {
               e.printStackTrace();
            }
         }

         // Every path through this block sets result to the empty string, so the gallery runnable
         // sends the image whenever the intent carried a URI. Result stays null only when data or
         // its URI is null.
         if(result != null && !bitmap.isRecycled()) {
            bitmap.recycle();
            result = "";
            System.gc();
         } else {
            result = "";
         }
      }

      Message message = new Message();
      message.what = 666;
      message.obj = result;
      this.handler.sendMessage(message);
   }
}
