package cn.ralderia.shell.cmke.activity;

import cn.ralderia.shell.cmke.util.AppUtils;

final class ResetSystemTabTask2 implements Runnable {

    final CMHomeTabContainerActivity2 activity;
    
    ResetSystemTabTask2(CMHomeTabContainerActivity2 activity) {
        this.activity = activity;
    }
    
    /**
     * Clears notifications and the system activation state without opening any screen.
     */
    @Override
    public void run() {
        AppUtils.cancelAllNotifications(activity);
        CMHomeTabContainerActivity2.onSystemActiveHandled(activity);
        
        activity.getIntent().putExtra("fromSystemActive", false);
    }
}
