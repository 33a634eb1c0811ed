/*
 * Runnable for the five-tab container that clicks tabLayout5, clears all notifications and the
 * interact-active state, and resets fromInteractActive.
 */
package cn.ralderia.shell.cmke.activity;

import cn.ralderia.shell.cmke.data.ArticleManager;
import cn.ralderia.shell.cmke.data.CompletionCallback;
import cn.ralderia.shell.cmke.util.AppUtils;

final class OpenInteractTask implements Runnable {

    final CMHomeTabContainerActivity2 activity;

    OpenInteractTask(CMHomeTabContainerActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.tabLayout5.performClick();

        AppUtils.cancelAllNotifications(activity);
        CMHomeTabContainerActivity2.onInteractActiveHandled(activity);

        activity.getIntent().putExtra("fromInteractActive", false);

        // The push-message reload comes after the flag reset and passes a null CompletionCallback.
        ArticleManager.getInstance(activity).loadPushMessages((CompletionCallback) null);
    }
}
