/*
 * Runnable that opens CMStudyDetailActivity for the four-tab container's itypeId with advKey
 * "news". It then clears all notifications and calls onNewsActiveHandled.
 */
package cn.ralderia.shell.cmke.activity;

import android.content.Intent;

import cn.ralderia.shell.cmke.activity.news.CMStudyDetailActivity;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class OpenNewsDetailTask implements Runnable {
    
    final CMHomeTabContainerActivity activity;
    
    OpenNewsDetailTask(CMHomeTabContainerActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void run() {
        AppsArticle a = new AppsArticle();
        // Only itypeId is set on the article passed as the detail extra.
        a.setId(activity.itypeId);
        
        Intent i = new Intent(activity, CMStudyDetailActivity.class);
        i.putExtra("detail", a);
        i.putExtra("advKey", "news");
        activity.startActivity(i);
        
        AppUtils.cancelAllNotifications(activity);
        CMHomeTabContainerActivity.onNewsActiveHandled(activity);
        
        // Resets fromNewsActive on the activity's own intent, so a later read sees false.
        activity.getIntent().putExtra("fromNewsActive", false);
    }
}
