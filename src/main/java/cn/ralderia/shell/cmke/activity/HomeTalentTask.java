/*
 * Runnable that opens the people recommendation screen with the activity's itypeId as the "id"
 * extra. It then clears all notifications, resets the talent-recommend push state and sets
 * fromTalentRecommendActive to false on the activity's intent.
 */
package cn.ralderia.shell.cmke.activity;

import android.content.Intent;

import cn.ralderia.shell.cmke.activity.people.CMPeopleRecommendationActivity;
import cn.ralderia.shell.cmke.util.AppUtils;

final class HomeTalentTask implements Runnable {
   
   final CMHomeActivity activity;
   
   HomeTalentTask(CMHomeActivity homeActivity) {
      this.activity = homeActivity;
   }

   public void run() {
      Intent intent = new Intent(activity, CMPeopleRecommendationActivity.class);
      intent.putExtra("id", activity.itypeId);
      activity.startActivity(intent);
      
      AppUtils.cancelAllNotifications(activity);
      activity.resetTalentRecommendPush();
      activity.getIntent().putExtra("fromTalentRecommendActive", false);
   }
}
