/*
 * Wraps a call to the static CMProjectSigningListActivity.noop in a Runnable that can be posted
 * elsewhere.
 */
package cn.ralderia.shell.cmke.activity.project;

final class RefreshRunnable implements Runnable {

    RefreshRunnable(CMProjectSigningListActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void run() {
        CMProjectSigningListActivity.noop();
    }

    final CMProjectSigningListActivity activity;
}
