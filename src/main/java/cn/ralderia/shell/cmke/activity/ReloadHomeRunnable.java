/*
 * Runnable whose only action is to call checkUpdate on the stored home activity.
 */
package cn.ralderia.shell.cmke.activity;

final class ReloadHomeRunnable
implements Runnable {
    final CMHomeActivity activity;

    ReloadHomeRunnable(CMHomeActivity cMHomeActivity) {
        this.activity = cMHomeActivity;
    }

    @Override
    public final void run() {
        this.activity.checkUpdate();
    }
}
