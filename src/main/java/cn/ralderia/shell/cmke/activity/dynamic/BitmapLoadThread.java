/*
 * Worker thread that reloads the publish screen's scaled photo and stores its width and height on
 * the activity. It then frees the bitmap and posts message 555 to the handler, carrying an empty
 * string on success or null when no bitmap came back.
 */
package cn.ralderia.shell.cmke.activity.dynamic;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

final class BitmapLoadThread extends Thread {

    final CMDynamicPublishActivity activity;
    private final Handler handler;

    BitmapLoadThread(CMDynamicPublishActivity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    public void run() {
        this.activity.reloadScaledBitmap();
        Bitmap bitmap = this.activity.reloadScaledBitmap();
        String message = null;
        if(bitmap != null) {
            message = "";
            this.activity.photoWidth = bitmap.getWidth();
            this.activity.photoHeight = bitmap.getHeight();
            // Only the dimensions are kept, so the bitmap is recycled once they are read.
            if(!bitmap.isRecycled()) {
                bitmap.recycle();
                System.gc();
            }
        }
        Message msg = new Message();
        msg.what = 555;
        msg.obj = message;
        this.handler.sendMessage(msg);
    }
}
