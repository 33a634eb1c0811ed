/*
 * Reacts to two broadcast actions for CMSessionMeActivity3. A chat-list refresh only updates the
 * badge, while a logout updates the badge and then resets the me fragment held at index 0 of the
 * activity's fragments list. Any other action is ignored.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class SessionMe3Receiver extends BroadcastReceiver {
    final CMSessionMeActivity3 activity;

    SessionMe3Receiver(CMSessionMeActivity3 activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action.equals("RECEIVE_REFRESH_CHAT_LIST_NOTIFICATION")) {
            this.activity.refreshBadge();
            return;
        }
        if (action.equals("RECEIVE_LOGOUT_NOTIFICATION")) {
            this.activity.refreshBadge();
            CMSessionMeFragment fragMe = (CMSessionMeFragment) this.activity.fragments.get(0);
            fragMe.resetView();
        }
    }
}
