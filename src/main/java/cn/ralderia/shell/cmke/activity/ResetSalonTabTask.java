/*
 * Runnable that opens no screen. It clears all notifications, calls onSalonActiveHandled on the
 * five-tab container and sets fromSalonActive to false on its intent.
 */
package cn.ralderia.shell.cmke.activity;

import cn.ralderia.shell.cmke.util.AppUtils;

final class ResetSalonTabTask implements Runnable {

    final CMHomeTabContainerActivity2 activity;
    
    ResetSalonTabTask(CMHomeTabContainerActivity2 activity) {
        this.activity = activity;
    }
    
    @Override
    public void run() {
        AppUtils.cancelAllNotifications(activity);
        CMHomeTabContainerActivity2.onSalonActiveHandled(activity);
        
        activity.getIntent().putExtra("fromSalonActive", false);
    }
}
