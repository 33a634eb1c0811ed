/*
 * Main-thread handler that receives messages from the publish screen's worker threads and turns
 * them into image selections or the end of loading. Each selection is posted as a Runnable with
 * zero delay, so didSelectImage runs in a later message-loop pass rather than inside
 * handleMessage.
 */
package cn.ralderia.shell.cmke.activity.dynamic;

import android.os.Handler;
import android.os.Message;

final class ResultHandler extends Handler {

    final CMDynamicPublishActivity activity;

    ResultHandler(CMDynamicPublishActivity activity) {
        this.activity = activity;
    }

    // 555/666: an image was prepared, 777: one selected path, 888: all paths dispatched
    public void handleMessage(Message msg) {
        if(msg.what == 555) {
            this.activity.stopLoading2();
            // Both 555 and 666 end up selecting activity.photoPath. Only for 777 does the path
            // come from the message itself, and 777 leaves loading running until 888 arrives.
            new Handler().postDelayed(new SelectImageRunnable(this, msg.obj), 0);
        } else if(msg.what == 666) {
            this.activity.stopLoading2();
            new Handler().postDelayed(new SelectImageRetryRunnable(this, msg.obj), 0);
        } else if(msg.what == 777) {
            new Handler().postDelayed(new SelectImagePathRunnable(this, msg.obj), 0);
        } else if(msg.what == 888) {
            this.activity.stopLoading2();
        }
    }
}
