package cn.ralderia.shell.cmke.activity;

/**
 * Runnable wrapper so checkUpdate can be posted and run later.
 */
final class RefreshRunnable implements Runnable {
    final CMHomeTabContainerActivity2 activity;

    RefreshRunnable(CMHomeTabContainerActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.checkUpdate();
    }
}
