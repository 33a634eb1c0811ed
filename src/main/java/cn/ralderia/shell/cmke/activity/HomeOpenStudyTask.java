/*
 * Runnable that opens the study detail screen for the activity's itypeId, passing a new
 * AppsArticle that carries only that id as the "detail" extra. It then clears notifications,
 * resets the topic-push state and sets fromTopicActive to false on the activity's intent.
 */
package cn.ralderia.shell.cmke.activity;

import android.content.Intent;

import cn.ralderia.shell.cmke.activity.news.CMStudyDetailActivity;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class HomeOpenStudyTask implements Runnable {
   
   final CMHomeActivity activity;
   
   HomeOpenStudyTask(CMHomeActivity homeActivity) {
      this.activity = homeActivity;
   }

   public void run() {
      AppsArticle article = new AppsArticle();
      article.setId(activity.itypeId);
      Intent intent = new Intent(activity, CMStudyDetailActivity.class);
      intent.putExtra("detail", article);
      activity.startActivity(intent);
      
      AppUtils.cancelAllNotifications(activity);
      activity.resetTopicPush();
      activity.getIntent().putExtra("fromTopicActive", false);
   }
}
