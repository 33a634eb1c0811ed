/*
 * Runnable that opens CMStudyDetailActivity for the four-tab container's itypeId, tagged with
 * advKey "news". It then clears all notifications and calls onChuanActiveHandled.
 */
package cn.ralderia.shell.cmke.activity;

import android.content.Intent;

import cn.ralderia.shell.cmke.activity.news.CMStudyDetailActivity;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class OpenChuanNewsDetailTask implements Runnable {

    final CMHomeTabContainerActivity activity;
    
    OpenChuanNewsDetailTask(CMHomeTabContainerActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void run() {
        AppsArticle a = new AppsArticle();
        // Only itypeId is set on the new article before it is put as the detail extra.
        a.setId(activity.itypeId);
        
        Intent i = new Intent(activity, CMStudyDetailActivity.class);
        i.putExtra("detail", a);
        i.putExtra("advKey", "news");
        activity.startActivity(i);
        
        AppUtils.cancelAllNotifications(activity);
        CMHomeTabContainerActivity.onChuanActiveHandled(activity);
        
        // Resets fromChuanActive on the activity's own intent, so a later read of that extra sees
        // false.
        activity.getIntent().putExtra("fromChuanActive", false);
    }
}
