/*
 * Timer task started by ChatManager.scheduleRefresh. On the Timer thread it posts an empty Message
 * to ChatManager's handler only when ArticleManager's enabled and ready flags are both false.
 */
package cn.ralderia.shell.cmke.data;

import android.os.Message;

import java.util.TimerTask;

final class ChatPollTask extends TimerTask {

    final ChatManager owner;

    ChatPollTask(ChatManager chatManager) {
        super();
        owner = chatManager;
    }

    /**
     * 重写Runnable.run()
     * 两个状态均未开启时通知handler刷新
     */
    public final void run() {

        // The empty branch means a tick does nothing while either flag is set.
        if (ArticleManager.getInstance(ChatManager.appContext).enabled
                ||ArticleManager.getInstance(ChatManager.appContext).ready) {
        } else {
            Message msg1;
            msg1 = new Message();
            owner.handler.sendMessage(msg1);
        }
    }
}
