/*
 * Worker thread that reloads the activity's scaled photo and records its size in photoWidth and
 * photoHeight. It then posts message 555 to the handler, which goes on to select
 * activity.photoPath.
 */
package cn.ralderia.shell.cmke.activity.dynamic;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

final class BitmapRefreshThread extends Thread {

    final CMDynamicPublishActivity activity;
    private final Handler handler;

    BitmapRefreshThread(CMDynamicPublishActivity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    public void run() {
        Bitmap bitmap = this.activity.reloadScaledBitmap();
        String message = null;
        // A null bitmap leaves the message object null, and SelectImageRunnable then skips the
        // selection.
        if(bitmap != null) {
            message = "";
            this.activity.photoWidth = bitmap.getWidth();
            this.activity.photoHeight = bitmap.getHeight();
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
