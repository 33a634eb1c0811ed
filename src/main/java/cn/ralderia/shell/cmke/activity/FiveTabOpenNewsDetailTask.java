/*
 * Runnable that opens CMStudyDetailActivity for the five-tab container's itypeId, tagged with
 * advKey "news". It then clears all notifications and clears the news-active state.
 */
package cn.ralderia.shell.cmke.activity;

import android.content.Intent;

import cn.ralderia.shell.cmke.activity.news.CMStudyDetailActivity;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class FiveTabOpenNewsDetailTask implements Runnable {

    final CMHomeTabContainerActivity2 activity;
    
    FiveTabOpenNewsDetailTask(CMHomeTabContainerActivity2 activity) {
        this.activity = activity;
    }
    
    @Override
    public void run() {
        AppsArticle a = new AppsArticle();
        // The article carries only itypeId as its id; no other field is filled before it is put as
        // the detail extra.
        a.setId(activity.itypeId);
        
        Intent i = new Intent(activity, CMStudyDetailActivity.class);
        i.putExtra("detail", a);
        i.putExtra("advKey", "news");
        activity.startActivity(i);
        
        AppUtils.cancelAllNotifications(activity);
        CMHomeTabContainerActivity2.onNewsActiveHandled(activity);
        
        // Resets the fromNewsActive extra on the activity's own intent, so any later read of that
        // intent sees false.
        activity.getIntent().putExtra("fromNewsActive", false);
    }
}
