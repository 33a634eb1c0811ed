/*
 * Timer task for ChatListManager. On each tick it posts an empty Message to ChatListManager's
 * handler, but only when ArticleManager's enabled and ready flags are both false. The check reads
 * ChatListManager.appContext, not ChatManager's.
 */
package cn.ralderia.shell.cmke.data;

import android.os.Message;

import java.util.TimerTask;

/**
 * 同步轮询任务
 */
final class SyncPollTask extends TimerTask {

    /**
     * 持有外部类引用
     */
    final ChatListManager owner;

    SyncPollTask(ChatListManager chatListManager) {
        super();
        this.owner = chatListManager;
    }

    /**
     * 重写Runnable.run()
     * 两个状态均未开启时通知handler刷新
     */
    public final void run() {

        if (!ArticleManager.getInstance(ChatListManager.appContext).enabled
                && !ArticleManager.getInstance(ChatListManager.appContext).ready) {
            Message msg1;
            msg1 = new Message();
            owner.handler.sendMessage(msg1);
        }
    }
}
