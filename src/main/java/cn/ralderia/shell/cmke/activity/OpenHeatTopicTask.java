/*
 * Runnable that opens CMTopicHeatActivity for the five-tab container's itypeId with advKey
 * "topic", then clears all notifications and the heat-topic-active state.
 */
package cn.ralderia.shell.cmke.activity;

import android.content.Intent;

import cn.ralderia.shell.cmke.activity.topic.CMTopicHeatActivity;
import cn.ralderia.shell.cmke.util.AppUtils;

final class OpenHeatTopicTask implements Runnable {

    final CMHomeTabContainerActivity2 activity;
    
    OpenHeatTopicTask(CMHomeTabContainerActivity2 activity) {
        this.activity = activity;
    }
    
    @Override
    public void run() {
        Intent i = new Intent(activity, CMTopicHeatActivity.class);
        // Unlike the detail tasks, itypeId is passed directly as the id extra rather than wrapped
        // in an AppsArticle.
        i.putExtra("id", activity.itypeId);
        i.putExtra("advKey", "topic");
        activity.startActivity(i);
        
        AppUtils.cancelAllNotifications(activity);
        CMHomeTabContainerActivity2.onHeatTopicActiveHandled(activity);
        
        activity.getIntent().putExtra("fromHeatTopicActive", false);
    }
}
