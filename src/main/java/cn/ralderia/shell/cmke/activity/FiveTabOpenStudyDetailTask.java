/*
 * Runnable that opens CMStudyDetailActivity for the five-tab container's itypeId with advKey
 * "study". It then clears all notifications and calls onChuanActiveHandled.
 */
package cn.ralderia.shell.cmke.activity;

import android.content.Intent;

import cn.ralderia.shell.cmke.activity.news.CMStudyDetailActivity;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class FiveTabOpenStudyDetailTask implements Runnable {

    final CMHomeTabContainerActivity2 activity;
    
    FiveTabOpenStudyDetailTask(CMHomeTabContainerActivity2 activity) {
        this.activity = activity;
    }
    
    @Override
    public void run() {
        AppsArticle a = new AppsArticle();
        // The article is built from itypeId alone and passed as the detail extra.
        a.setId(activity.itypeId);
        
        Intent i = new Intent(activity, CMStudyDetailActivity.class);
        i.putExtra("detail", a);
        i.putExtra("advKey", "study");
        activity.startActivity(i);
        
        AppUtils.cancelAllNotifications(activity);
        CMHomeTabContainerActivity2.onChuanActiveHandled(activity);
        
        // Resets fromChuanActive on the activity's own intent, so a later read sees false.
        activity.getIntent().putExtra("fromChuanActive", false);
    }
}
