/*
 * Main-thread handler for the two image threads: code 555 comes from CameraBitmapThread and code
 * 666 from GalleryBitmapThread. Each case stops the loading indicator and posts a runnable
 * carrying the thread's result, which sends the image only when that result is non-null.
 */
package cn.ralderia.shell.cmke.activity.group;

import android.os.Handler;
import android.os.Message;

final class ImageResultHandler extends Handler {
   final CMGroupChatActivity activity;

   ImageResultHandler(CMGroupChatActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void handleMessage(Message message) {
      if(message.what == 555) {
         this.activity.stopLoading2();
         Object image = message.obj;
         (new Handler()).postDelayed(new CameraImageRunnable(this, image), 0L);
      } else if(message.what == 666) {
         this.activity.stopLoading2();
         Object image = message.obj;
         (new Handler()).postDelayed(new GalleryImageRunnable(this, image), 0L);
      }

   }
}
