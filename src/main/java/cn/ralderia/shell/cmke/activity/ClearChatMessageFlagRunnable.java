/*
 * Runnable that clears all notifications through AppUtils, resets the home activity's chat-message
 * state, and sets the intent's fromChatMessageActive extra to false.
 */
package cn.ralderia.shell.cmke.activity;

import cn.ralderia.shell.cmke.util.AppUtils;

final class ClearChatMessageFlagRunnable
implements Runnable {
    final CMHomeActivity activity;

    ClearChatMessageFlagRunnable(CMHomeActivity cMHomeActivity) {
        this.activity = cMHomeActivity;
    }

    @Override
    public final void run() {
        AppUtils.cancelAllNotifications(this.activity);
        CMHomeActivity.resetChatMessageState(this.activity);
        // Writing false onto the activity's own intent means later reads of this extra see the
        // flag as handled.
        this.activity.getIntent().putExtra("fromChatMessageActive", false);
    }
}
