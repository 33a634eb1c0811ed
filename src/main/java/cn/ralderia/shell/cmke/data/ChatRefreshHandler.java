/*
 * Handles each tick message on the handler's thread. In the background it broadcasts
 * RECEIVE_STOP_REFRESH_CHAT instead of fetching. In the foreground it fetches the operation list
 * unless the manager is paused.
 */
package cn.ralderia.shell.cmke.data;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import cn.ralderia.shell.cmke.util.AppUtils;

final class ChatRefreshHandler extends Handler {

    /**
     * 持有外部类引用
     */
    final ChatManager owner;

    ChatRefreshHandler(ChatManager chatManager) {
        this.owner = chatManager;
    }

    public final void handleMessage(Message message) {
        if (AppUtils.isAppInBackground(ChatManager.appContext)) {
            Intent intentRefreshCL = new Intent();
            intentRefreshCL
                    .setAction("RECEIVE_STOP_REFRESH_CHAT");
            ChatManager.appContext.sendBroadcast(intentRefreshCL);
        } else if (!owner.paused) {
            owner.fetchOperationList();
        }
    }

}
