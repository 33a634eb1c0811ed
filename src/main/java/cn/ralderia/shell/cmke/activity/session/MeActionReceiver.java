/*
 * Broadcast receiver for CMSessionMeActivity. A chat-list refresh action updates the badge. A
 * logout action updates the badge and also resets the first fragment, which is cast to
 * CMSessionMeFragment.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

@SuppressWarnings("unused")
final class MeActionReceiver extends BroadcastReceiver {

    final CMSessionMeActivity owner;

    MeActionReceiver(final CMSessionMeActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {

        final String action = intent.getAction();
        // Actions are matched by exact string; any other action is ignored.
        if (action.equals("RECEIVE_REFRESH_CHAT_LIST_NOTIFICATION")) {
            owner.updateBadge();
        } else if (action.equals("RECEIVE_LOGOUT_NOTIFICATION")) {
            owner.updateBadge();
            ((CMSessionMeFragment) owner.fragments.get(0)).resetView();

        }
    }
}
