/*
 * Routes three broadcast actions to CMSessionMeFragment. A logout resets its view and a user-info
 * refresh redraws it with refreshView(false). A will-post-project notice calls performClick on
 * projectLayout, so that layout's click handler runs as if the user had tapped it. Any other
 * action is ignored.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class SessionMeFragmentReceiver extends BroadcastReceiver {
    final CMSessionMeFragment fragment;

    SessionMeFragmentReceiver(CMSessionMeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action.equals("RECEIVE_LOGOUT_NOTIFICATION")) {
            this.fragment.resetView();
            return;
        } else if (action.equals("RECEIVE_REFRESH_USER_INFO_NOTIFICATION")) {
            this.fragment.refreshView(false);
            return;
        } else if (action.equals("RECEIVE_WILL_POST_PROJECT")) {
            this.fragment.projectLayout.performClick();
            return;
        }
    }
}
