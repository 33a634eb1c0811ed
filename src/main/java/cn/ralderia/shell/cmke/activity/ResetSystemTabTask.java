/*
 * Runnable that opens no screen. It clears all notifications, calls onSystemActiveHandled on the
 * four-tab container and sets fromSystemActive to false on its intent.
 */
package cn.ralderia.shell.cmke.activity;

import cn.ralderia.shell.cmke.util.AppUtils;

final class ResetSystemTabTask implements Runnable {
    
    final CMHomeTabContainerActivity activity;
    
    ResetSystemTabTask(CMHomeTabContainerActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void run() {
        AppUtils.cancelAllNotifications(activity);
        CMHomeTabContainerActivity.onSystemActiveHandled(activity);
        
        activity.getIntent().putExtra("fromSystemActive", false);
    }
}
