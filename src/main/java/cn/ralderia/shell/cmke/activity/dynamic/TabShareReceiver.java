/*
 * Broadcast receiver for CMTabShareActivity. Login and logout refresh the chat and dynamic badges
 * and reselect the current tab. Each other known action returns early after a single step, such as
 * publishing a dynamic or a tie, toggling the logout-receiver flag or clicking the fourth tab.
 * RECEIVE_CHECK_VERSION and unknown actions do nothing.
 */
package cn.ralderia.shell.cmke.activity.dynamic;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class TabShareReceiver extends BroadcastReceiver {
    final CMTabShareActivity activity;

    TabShareReceiver(final CMTabShareActivity activity) {
        super();
        this.activity = activity;
    }

    public final void onReceive(final Context context, final Intent intent) {
        String action = intent.getAction();
        if (!action.equals("RECEIVE_LOGOUT_NOTIFICATION")) {
            if (!action.equals("RECEIVE_LOGIN_NOTIFICATION")) {
                if (action.equals("RECEIVE_DYNAMIC_OPERATION_NOTIFICATION")) {
                    this.activity.refreshDynamicBadge();
                } else if (action.equals("RECEIVE_GROUP_REFRESH_BADGE_NOTIFICATION")) {
                    this.activity.refreshChatBadge();
                } else if (action.equals("RECEIVE_WILL_POST_DYNAMIC")) {
                    // These publish calls pass false, while the header's right button passes true
                    // to the same methods.
                    this.activity.publishDynamic(false);
                } else if (action.equals("RECEIVE_HIDDEN_BLINK_LAYOUT")) {
                    // blinkEnabled is cleared only by the hide action; the refresh action leaves
                    // it as it is.
                    this.activity.blinkEnabled = false;
                    this.activity.setLogoutReceiverEnabled(false);
                } else if (action.equals("RECEIVE_REFRESH_BLINK_LAYOUT")) {
                    this.activity.setLogoutReceiverEnabled(true);
                } else if (!action.equals("RECEIVE_CHECK_VERSION")) {
                    if (action.equals("RECEIVE_WILL_POST_TIE")) {
                        this.activity.publishTie(false);
                    } else if (action.equals("RECEIVE_CHOOSE_ACTIVITY_TAB")) {
                        // performClick goes through the view's click listener just as a real tap
                        // would.
                        this.activity.tabLayout4.performClick();
                    }
                }

                return;
            }
        }

        // login state changed: refresh everything
        this.activity.refreshChatBadge();
        this.activity.refreshDynamicBadge();
        // Reselecting currentTab reapplies that tab's state after the badges are refreshed.
        this.activity.selectTab(this.activity.currentTab);
    }
}
