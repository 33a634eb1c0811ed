/*
 * Broadcast receiver for CMTabShareActivityOrigin that maps action strings to updates. Login and
 * logout fall through to refresh both the group and dynamic badges. Each other known action
 * returns early after its own step: one badge refresh, turning the logout-receiver flag off or on,
 * or opening the post screen with request code 2222 when logged in. Unknown actions reach only the
 * early return.
 */
package cn.ralderia.shell.cmke.activity.dynamic;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class TabShareOriginReceiver extends BroadcastReceiver {
    final CMTabShareActivityOrigin origin;

    TabShareOriginReceiver(final CMTabShareActivityOrigin origin) {
        super();
        this.origin = origin;
    }

    public final void onReceive(final Context context, final Intent intent) {
        String action = intent.getAction();
        if (!action.equals("RECEIVE_LOGOUT_NOTIFICATION")) {
            if (!action.equals("RECEIVE_LOGIN_NOTIFICATION")) {
                if (action.equals("RECEIVE_DYNAMIC_OPERATION_NOTIFICATION")) {
                    this.origin.refreshDynamicBadge();
                } else if (action.equals("RECEIVE_GROUP_REFRESH_BADGE_NOTIFICATION")) {
                    this.origin.refreshGroupBadge();
                } else if (!action.equals("RECEIVE_WILL_POST_DYNAMIC")) {
                    if (action.equals("RECEIVE_HIDDEN_BLINK_LAYOUT")) {
                        // firstVisit is cleared only by the hide action; the refresh action
                        // re-enables the flag without touching it.
                        this.origin.firstVisit = false;
                        this.origin.setLogoutReceiverEnabled(false);
                    } else if (action.equals("RECEIVE_REFRESH_BLINK_LAYOUT")) {
                        this.origin.setLogoutReceiverEnabled(true);
                    }
                } else if (this.origin.isLoggedIn()) {
                    // The post screen opens only for a logged-in user; otherwise this action does
                    // nothing.
                    Intent postIntent = new Intent(this.origin, CMPostActivity.class);
                    this.origin.startActivityForResult(postIntent, 2222);
                }

                return;
            }
        }

        this.origin.refreshGroupBadge();
        this.origin.refreshDynamicBadge();
    }
}
