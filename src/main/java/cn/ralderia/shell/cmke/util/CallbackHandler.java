/*
 * Passes each message's obj to a ResultCallback on the thread that created the handler; a null
 * callback turns every message into a no-op.
 */
package cn.ralderia.shell.cmke.util;

import android.os.Handler;
import android.os.Message;

final class CallbackHandler extends Handler {
    private final ResultCallback callback;

    CallbackHandler(ResultCallback resultCallback) {
        this.callback = resultCallback;
    }

    @Override
    public final void handleMessage(Message message) {
        if (this.callback != null) {
            this.callback.callback(message.obj);
        }
    }
}
