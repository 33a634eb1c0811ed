/*
 * Runnable that opens CMPeopleRecommendationActivity for the five-tab container's itypeId with
 * advKey "talentsRecommend". It then clears all notifications and the talent-recommend-active
 * state.
 */
package cn.ralderia.shell.cmke.activity;

import android.content.Intent;

import cn.ralderia.shell.cmke.activity.people.CMPeopleRecommendationActivity;
import cn.ralderia.shell.cmke.util.AppUtils;

final class OpenTalentRecommendTask implements Runnable {

    final CMHomeTabContainerActivity2 activity;
    
    OpenTalentRecommendTask(CMHomeTabContainerActivity2 activity) {
        this.activity = activity;
    }
    
    @Override
    public void run() {
        Intent i = new Intent(activity, CMPeopleRecommendationActivity.class);
        // The raw itypeId is passed as the id extra, with no AppsArticle wrapper.
        i.putExtra("id", activity.itypeId);
        i.putExtra("advKey", "talentsRecommend");
        activity.startActivity(i);
        
        AppUtils.cancelAllNotifications(activity);
        CMHomeTabContainerActivity2.onTalentRecommendActiveHandled(activity);
        
        // Resets fromTalentRecommendActive on the activity's own intent, so a later read sees
        // false.
        activity.getIntent().putExtra("fromTalentRecommendActive", false);
    }
}
