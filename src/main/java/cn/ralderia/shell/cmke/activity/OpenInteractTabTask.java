/*
 * Runnable for the four-tab container that clicks meTabLayout, clears all notifications and the
 * interact-active state, and resets fromInteractActive to false.
 */
package cn.ralderia.shell.cmke.activity;

import cn.ralderia.shell.cmke.data.ArticleManager;
import cn.ralderia.shell.cmke.data.CompletionCallback;
import cn.ralderia.shell.cmke.util.AppUtils;

final class OpenInteractTabTask implements Runnable {

    final CMHomeTabContainerActivity activity;
    
    OpenInteractTabTask(CMHomeTabContainerActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void run() {
        activity.meTabLayout.performClick();
        
        AppUtils.cancelAllNotifications(activity);
        CMHomeTabContainerActivity.onInteractActiveHandled(activity);
        
        activity.getIntent().putExtra("fromInteractActive", false);
        
        // The push-message reload runs last, after the flag reset, and passes a null
        // CompletionCallback.
        ArticleManager.getInstance(activity).loadPushMessages((CompletionCallback) null);
    }
}
