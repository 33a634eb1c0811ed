/*
 * Receives broadcasts for the five-tab container and branches on the intent's action string. The
 * reload-interact action starts a push-message load with no completion callback. The login,
 * logout, chat-list refresh and menu-badge actions each call refreshChatBadge. The select-tab
 * action clicks one of the five tab layouts by index. The stop-chat-list action and any unlisted
 * action do nothing.
 */
package cn.ralderia.shell.cmke.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.ralderia.shell.cmke.data.ArticleManager;
import cn.ralderia.shell.cmke.data.CompletionCallback;

final class FiveTabBroadcastReceiver extends BroadcastReceiver {

    final CMHomeTabContainerActivity2 activity;
    
    FiveTabBroadcastReceiver(CMHomeTabContainerActivity2 activity) {
        this.activity = activity;
    }
    
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action.equals("RECEIVE_STOP_CHAT_LIST")) {
            // this broadcast is ignored here
        } else if (action.equals("RECEIVE_RELOAD_INTERACT")) {
            // The cast gives the null argument the static type CompletionCallback, so this
            // resolves to the loadPushMessages signature taking that type.
            ArticleManager.getInstance(activity).loadPushMessages((CompletionCallback) null);
        } else if (action.equals("RECEIVE_LOGIN_NOTIFICATION")) {
                        activity.refreshChatBadge();
        } else if (action.equals("RECEIVE_REFRESH_CHAT_LIST_NOTIFICATION")) {
            activity.refreshChatBadge();
        } else if (action.equals("RECEIVE_LOGOUT_NOTIFICATION")) {
            activity.refreshChatBadge();
        } else if (action.equals("RECEIVE_UPDATE_MENU_BADGE")) {
            activity.refreshChatBadge();
        } else if (action.equals("RECEIVE_SELECT_TAB_NOTIFICATION")) {
            if (intent != null && intent.getExtras() != null) {
                // The tabIndex extra is cast to Integer and unboxed, so it must be present as an
                // Integer. For example, tabIndex 2 clicks tabLayout3, and values outside 0 to 4
                // click nothing.
                int tabIndex = (Integer) intent.getExtras().get("tabIndex");
                if (tabIndex == 0) {
                    activity.tabLayout1.performClick();
                } else if (tabIndex == 1) {
                    activity.tabLayout2.performClick();
                } else if (tabIndex == 2) {
                    activity.tabLayout3.performClick();
                } else if (tabIndex == 3) {
                    activity.tabLayout4.performClick();
                } else if (tabIndex == 4) {
                    activity.tabLayout5.performClick();
                }
            }
        }
    }
}
