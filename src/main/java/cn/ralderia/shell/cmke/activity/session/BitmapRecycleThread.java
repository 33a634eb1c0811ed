/*
 * Runs activity.cropToPhotoSize off the main thread. It then sends message 555 to the handler,
 * which is FuhuaInfoImageResultHandler in this package. The message carries only a success marker,
 * never the bitmap.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

final class BitmapRecycleThread extends Thread {
    final CMSessionUserInfoEditing4FuhuaActivity activity;
    private final Handler handler;

    BitmapRecycleThread(CMSessionUserInfoEditing4FuhuaActivity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void run() {
        Object loadResult = null;
        Bitmap bitmap = activity.cropToPhotoSize();
        if (bitmap != null) {
            // An empty string marks success. FuhuaInfoImageSelectRunnable checks only that the
            // result is non-null, then uses activity.photoPath.
            loadResult = "";
            if (!bitmap.isRecycled()) {
                // The bitmap is released here because nothing downstream receives it.
                bitmap.recycle();
                System.gc();
            }
        }

        // 组携带消息
        Message msg = new Message();
        msg.what = 555;
        msg.obj = loadResult;
        // 发送携带消息及码
        handler.sendMessage(msg);
    }
}
