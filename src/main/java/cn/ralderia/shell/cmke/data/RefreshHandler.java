/*
 * Runs one sync per message. In the foreground it calls syncMessageMembers without force unless
 * the manager is paused. In the background it broadcasts a stop-refresh request instead of
 * polling.
 */
package cn.ralderia.shell.cmke.data;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import cn.ralderia.shell.cmke.util.AppUtils;

final class RefreshHandler extends Handler {
    final ChatListManager manager;

    RefreshHandler(final ChatListManager manager) {
        this.manager = manager;
    }

    @Override
    public final void handleMessage(final Message msg) {
        if (!AppUtils.isAppInBackground(ChatListManager.appContext)) {
            if (manager.paused) {
                return;
            }
            manager.syncMessageMembers(false);
        } else {
            final Intent intent = new Intent();
            intent.setAction("RECEIVE_STOP_REFRESH_CHAT");
            ChatListManager.appContext.sendBroadcast(intent);
        }
    }
}
