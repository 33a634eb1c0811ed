/*
 * Runnable that opens CMProjectDetailNewActivity for the five-tab container's itypeId, tagged with
 * advKey "project". It then clears all notifications and clears the project-active state.
 */
package cn.ralderia.shell.cmke.activity;

import android.content.Intent;

import cn.ralderia.shell.cmke.activity.project.CMProjectDetailNewActivity;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class FiveTabOpenProjectDetailTask implements Runnable {

    final CMHomeTabContainerActivity2 activity;
    
    FiveTabOpenProjectDetailTask(CMHomeTabContainerActivity2 activity) {
        this.activity = activity;
    }
    
    @Override
    public void run() {
        AppsArticle a = new AppsArticle();
        // Unlike the news and study tasks, itypeId goes into setProjectId rather than setId.
        a.setProjectId(activity.itypeId);
        
        Intent i = new Intent(activity, CMProjectDetailNewActivity.class);
        i.putExtra("detail", a);
        i.putExtra("advKey", "project");
        activity.startActivity(i);
        
        AppUtils.cancelAllNotifications(activity);
        CMHomeTabContainerActivity2.onProjectActiveHandled(activity);
        
        // Sets fromProjectActive to false on the activity's own intent, so a later read of it sees
        // false.
        activity.getIntent().putExtra("fromProjectActive", false);
    }
}
