/*
 * Runnable that opens no screen. It clears all notifications, calls onSystemActiveHandled on the
 * five-tab container and sets fromSystemActive to false on its intent.
 */
package cn.ralderia.shell.cmke.activity;

import cn.ralderia.shell.cmke.util.AppUtils;

final class FiveTabResetSystemTabTask implements Runnable {

    final CMHomeTabContainerActivity2 activity;
    
    FiveTabResetSystemTabTask(CMHomeTabContainerActivity2 activity) {
        this.activity = activity;
    }
    
    @Override
    public void run() {
        AppUtils.cancelAllNotifications(activity);
        CMHomeTabContainerActivity2.onSystemActiveHandled(activity);
        
        activity.getIntent().putExtra("fromSystemActive", false);
    }
}
