/*
 * Runnable for arriving from an interaction push. It clears all notifications, resets the
 * activity's interact-push state, sets fromInteractActive to false and loads push messages with no
 * completion callback.
 */
package cn.ralderia.shell.cmke.activity;

import cn.ralderia.shell.cmke.data.ArticleManager;
import cn.ralderia.shell.cmke.data.CompletionCallback;
import cn.ralderia.shell.cmke.util.AppUtils;

final class HomeInteractTask implements Runnable {
   
   final CMHomeActivity activity;
   
   HomeInteractTask(CMHomeActivity homeActivity) {
      this.activity = homeActivity;
   }

   public void run() {
      AppUtils.cancelAllNotifications(activity);
      activity.resetInteractPush();
      activity.getIntent().putExtra("fromInteractActive", false);
      ArticleManager.getInstance(activity).loadPushMessages((CompletionCallback) null);
   }
}
