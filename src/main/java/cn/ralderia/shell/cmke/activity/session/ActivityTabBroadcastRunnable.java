/*
 * Runs 500 ms after NavigationClickListener's third tip layout closes the screen and broadcasts
 * the tab-1 selection. It then sends a second, bare broadcast with action
 * RECEIVE_CHOOSE_ACTIVITY_TAB through the listener's activity.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.content.Intent;

final class ActivityTabBroadcastRunnable implements Runnable {
    final NavigationClickListener parent;

    ActivityTabBroadcastRunnable(NavigationClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        Intent intent = new Intent();
        intent.setAction("RECEIVE_CHOOSE_ACTIVITY_TAB");
        parent.activity.sendBroadcast(intent);
    }
}
