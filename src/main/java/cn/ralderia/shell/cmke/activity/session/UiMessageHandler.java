/*
 * Routes messages from the image worker threads back to the user-info editing activity. Message
 * 555 comes from the camera thread, and 666 from the gallery and URL threads.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.os.Handler;
import android.os.Message;

final class UiMessageHandler extends Handler {
    final CMSessionUserInfoEditingActivity activity;

    UiMessageHandler(CMSessionUserInfoEditingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg){
        if (msg.what == 555) {
            this.activity.stopLoading2();
            Object result = msg.obj;
            // Loading stops first. The selection is then posted through a new Handler with zero
            // delay, so it runs after this message has been handled.
            new Handler().postDelayed(new UserInfoImageSelectRunnable(this, result), 0);
        } else if (msg.what == 666) {
            this.activity.stopLoading2();
            Object result = msg.obj;
            new Handler().postDelayed(new ImageSelectGalleryRunnable(this, result), 0);
        }
    }
}
