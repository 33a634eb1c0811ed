/*
 * Runnable that opens CMStudyDetailActivity for the five-tab container's itypeId with advKey
 * "job". It then clears all notifications and calls onJiuActiveHandled.
 */
package cn.ralderia.shell.cmke.activity;

import android.content.Intent;

import cn.ralderia.shell.cmke.activity.news.CMStudyDetailActivity;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class OpenJobDetailTask implements Runnable {

    final CMHomeTabContainerActivity2 activity;
    
    OpenJobDetailTask(CMHomeTabContainerActivity2 activity) {
        this.activity = activity;
    }
    
    @Override
    public void run() {
        AppsArticle a = new AppsArticle();
        // Only itypeId is set on the article passed as the detail extra.
        a.setId(activity.itypeId);

        Intent i = new Intent(activity, CMStudyDetailActivity.class);
        i.putExtra("detail", a);
        i.putExtra("advKey", "job");
        activity.startActivity(i);
        
        AppUtils.cancelAllNotifications(activity);
        CMHomeTabContainerActivity2.onJiuActiveHandled(activity);
        
        // The reset extra is fromJiuActive, the same flag the advKey "news" jiu task clears.
        activity.getIntent().putExtra("fromJiuActive", false);
    }
}
