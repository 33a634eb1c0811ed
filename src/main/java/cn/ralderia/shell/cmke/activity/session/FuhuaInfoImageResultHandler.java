/*
 * Main-thread receiver for the image worker threads. Code 555 comes from BitmapRecycleThread and
 * code 666 from UriImageLoadThread and GalleryImageLoadThread. For either code it ends the loading
 * state, then posts the matching runnable, which calls didSelectImage when the worker reported
 * success. Other codes are ignored.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.os.Handler;
import android.os.Message;

final class FuhuaInfoImageResultHandler extends Handler {
    final CMSessionUserInfoEditing4FuhuaActivity activity;


    FuhuaInfoImageResultHandler(CMSessionUserInfoEditing4FuhuaActivity activity) {
        this.activity = activity;
    }

    // 判断handler消息的携带码，处理事件
    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 555) {
            activity.stopLoading2();

            Object loadResult = msg.obj;
            // The new Handler belongs to this thread's looper. A zero delay still defers
            // didSelectImage to a later turn of the loop, after stopLoading2 has run.
            new Handler().postDelayed(new FuhuaInfoImageSelectRunnable(this, loadResult), 0);
        } else if (msg.what == 666) {
            activity.stopLoading2();


            Object loadResult = msg.obj;
            new Handler().postDelayed(new ImageResultRunnable(this, loadResult), 0);
        }
    }
}
