/*
 * Worker thread that rescales the captured photo through the activity, frees the bitmap it gets
 * back, and reports to the handler with code 555, which ImageLoadHandler treats as capture done.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

final class CaptureBitmapThread extends Thread {
    final CMSessionRegisterPhoneStep3Activity activity;
    private final Handler handler;

    CaptureBitmapThread(CMSessionRegisterPhoneStep3Activity activity, Handler hander) {
        this.activity = activity;
        handler = hander;
    }

    @Override
    public void run() {
        // 拍照裁剪压缩
        Bitmap size = activity.rescalePhoto();
        Object image = null;
        // Only the outcome is passed on: obj is an empty-string marker on success and null when
        // rescalePhoto returned null, so no bitmap crosses threads.
        if (size != null) {
            image = "";// 别为null就好了
            if (!size.isRecycled()) {
                size.recycle();
                System.gc();
            }
        }

        Message msg = new Message();

        msg.what = 555;
        msg.obj = image;

        handler.sendMessage(msg);
    }

}
