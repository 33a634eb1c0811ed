/*
 * Receives photo-processing results on its looper thread: code 555 from the capture thread and 666
 * from the picked-image threads. Either code stops loading and posts the matching deliver
 * runnable; other codes are ignored.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.os.Handler;
import android.os.Message;

final class ImageLoadHandler extends Handler {
    final CMSessionRegisterPhoneStep3Activity activity;

    ImageLoadHandler(CMSessionRegisterPhoneStep3Activity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 555) {
            // 拍照处理完成
            activity.stopLoading2();
            Object image = msg.obj;
            // Posting with zero delay runs delivery in a later looper pass, after this message has
            // been handled.
            final Handler handler = new Handler();
            handler.postDelayed(new CaptureImageDeliverRunnable(this, image), 0);
        } else if (msg.what == 666) {
            activity.stopLoading2();
            Object image = msg.obj;
            final Handler handler = new Handler();
            handler.postDelayed(new PickedImageDeliverRunnable(this, image), 0);
        }
    }

}
