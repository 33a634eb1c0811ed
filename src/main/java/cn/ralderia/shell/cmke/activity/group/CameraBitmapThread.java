/*
 * Loads the chat activity's compressed bitmap off the main thread, stores its width and height on
 * the activity, recycles it and posts code 555 to the handler.
 */
package cn.ralderia.shell.cmke.activity.group;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

final class CameraBitmapThread extends Thread {
   private final Handler handler;
   final CMGroupChatActivity activity;

   CameraBitmapThread(CMGroupChatActivity activity, Handler handler) {
      this.activity = activity;
      this.handler = handler;
   }

   @Override
   public final void run() {
      // Null means no bitmap loaded, and an empty string marks success, so CameraImageRunnable
      // sends the image only in that case.
      String result = null;
      this.activity.loadCompressedBitmap();
      Bitmap bitmap = this.activity.loadCompressedBitmap();
      if(bitmap != null) {
         result = "";
         this.activity.imageWidth = bitmap.getWidth();
         this.activity.imageHeight = bitmap.getHeight();
         if(!bitmap.isRecycled()) {
            bitmap.recycle();
            System.gc();
         }
      }

      Message message = new Message();
      message.what = 555;
      message.obj = result;
      this.handler.sendMessage(message);
   }
}
