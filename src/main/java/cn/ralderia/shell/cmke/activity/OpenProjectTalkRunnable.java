/*
 * Runnable that opens CMProjectTalkActivity with the home activity's current itypeId as the id
 * extra. It then clears all notifications, resets the project-talk state, and sets the intent's
 * fromProjectTalkActive extra to false.
 */
package cn.ralderia.shell.cmke.activity;

import android.content.Intent;

import cn.ralderia.shell.cmke.activity.project.CMProjectTalkActivity;
import cn.ralderia.shell.cmke.util.AppUtils;

final class OpenProjectTalkRunnable
implements Runnable {
    final CMHomeActivity activity;

    OpenProjectTalkRunnable(CMHomeActivity cMHomeActivity) {
        this.activity = cMHomeActivity;
    }

    @Override
    public final void run() {
        Intent intent = new Intent(this.activity, CMProjectTalkActivity.class);
        intent.putExtra("id", this.activity.itypeId);
        // The new screen is started first; the notification and flag cleanup below runs only after
        // that.
        this.activity.startActivity(intent);
        AppUtils.cancelAllNotifications(this.activity);
        CMHomeActivity.resetProjectTalkState(this.activity);
        this.activity.getIntent().putExtra("fromProjectTalkActive", false);
    }
}
