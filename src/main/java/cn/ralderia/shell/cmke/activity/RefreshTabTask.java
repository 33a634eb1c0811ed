package cn.ralderia.shell.cmke.activity;

/**
 * Runnable whose only action is to call loadUnreadCount on the four-tab container.
 */
final class RefreshTabTask implements Runnable {

    final CMHomeTabContainerActivity activity;
    
    RefreshTabTask(CMHomeTabContainerActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void run() {
        activity.loadUnreadCount();
    }
}
