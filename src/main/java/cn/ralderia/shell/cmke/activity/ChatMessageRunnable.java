/*
 * Switches the home container to the tab behind tabLayout5 by simulating a click on it, then
 * cancels all notifications and reports the chat-message launch as handled.
 */
package cn.ralderia.shell.cmke.activity;

import cn.ralderia.shell.cmke.util.AppUtils;

final class ChatMessageRunnable implements Runnable {
    final CMHomeTabContainerActivity2 activity;

    ChatMessageRunnable(CMHomeTabContainerActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.tabLayout5.performClick();
        AppUtils.cancelAllNotifications(this.activity);
        CMHomeTabContainerActivity2.onChatMessageActiveHandled(this.activity);
        // Writing false over the extra means later reads of this same intent no longer see the
        // chat-message flag.
        this.activity.getIntent().putExtra("fromChatMessageActive", false);
    }
}
