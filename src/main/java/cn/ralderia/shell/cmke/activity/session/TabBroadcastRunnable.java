/*
 * When run, sends a broadcast with the action RECEIVE_CHOOSE_ACTIVITY_TAB from the activity held
 * by the stored SessionNavClickListener.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.content.Intent;

final class TabBroadcastRunnable implements Runnable {
    final SessionNavClickListener clickListener;

    TabBroadcastRunnable(SessionNavClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public final void run() {
        // No extras or explicit target are set, so any receiver registered for this action gets
        // it.
        final Intent intent = new Intent();
        intent.setAction("RECEIVE_CHOOSE_ACTIVITY_TAB");
        this.clickListener.activity.sendBroadcast(intent);
    }
}
