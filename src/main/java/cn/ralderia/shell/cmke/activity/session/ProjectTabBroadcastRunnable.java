/*
 * Runs 500 ms after the first tip layout selects tab 2. It then sends a bare broadcast with action
 * RECEIVE_CHOOSE_PROJECT_TAB through the listener's activity.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.content.Intent;

final class ProjectTabBroadcastRunnable implements Runnable {
    final NavigationClickListener parent;

    ProjectTabBroadcastRunnable(NavigationClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        Intent intent = new Intent();
        intent.setAction("RECEIVE_CHOOSE_PROJECT_TAB");
        parent.activity.sendBroadcast(intent);
    }
}
