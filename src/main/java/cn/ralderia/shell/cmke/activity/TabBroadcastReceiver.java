/*
 * Receiver for the tab container's in-app broadcasts, dispatching on the action string. Login and
 * logout both remove all four search views and request the chat badge, and login also posts a
 * delayed refresh. The chat-list and menu-badge actions update the chat badge. Tab selection
 * clicks the tab for its index, and dynamic operations update the dynamic badge.
 */
package cn.ralderia.shell.cmke.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.ralderia.shell.cmke.data.ArticleManager;
import cn.ralderia.shell.cmke.data.CompletionCallback;

final class TabBroadcastReceiver extends BroadcastReceiver {
	final CMHomeTabContainerActivity activity;

	TabBroadcastReceiver(CMHomeTabContainerActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (action.equals("RECEIVE_STOP_CHAT_LIST")) {
		} else if (action.equals("RECEIVE_RELOAD_INTERACT")) {
			ArticleManager.getInstance(activity).loadPushMessages((CompletionCallback) null);
		} else if (action.equals("RECEIVE_LOGIN_NOTIFICATION")) {
			activity.creatorSearchView.removeSearchView();
			activity.investorSearchView.removeSearchView();
			activity.fuhuaSearchView.removeSearchView();
			activity.projectSearchView.removeSearchView();
			activity.requestChatBadge();
			activity.postDelayedRefresh();
		} else if (action
				.equals("RECEIVE_REFRESH_CHAT_LIST_NOTIFICATION")) {
			activity.updateChatBadge();
		} else if (action.equals("RECEIVE_LOGOUT_NOTIFICATION")) {
			activity.creatorSearchView.removeSearchView();
			activity.investorSearchView.removeSearchView();
			activity.fuhuaSearchView.removeSearchView();
			activity.projectSearchView.removeSearchView();
			activity.requestChatBadge();
		} else if (action.equals("RECEIVE_UPDATE_MENU_BADGE")) {
			activity.updateChatBadge();
		} else if (action
				.equals("RECEIVE_SELECT_TAB_NOTIFICATION")) {
			if (intent != null && intent.getExtras() != null) {
				// The tabIndex extra must be present as an Integer; otherwise the cast or unboxing
				// throws.
				int tabIndex = (Integer) intent.getExtras().get("tabIndex");
				// Indexes 0 to 3 map to the chat, share, resource and me tabs. performClick runs
				// that tab's own click handling, and any other index is ignored.
				if (tabIndex == 0) {
					activity.chatTabLayout.performClick();
				} else if (tabIndex == 1) {
					activity.shareTabLayout.performClick();
				} else if (tabIndex == 2) {
					activity.resourceTabLayout.performClick();
				} else if (tabIndex == 3) {
					activity.meTabLayout.performClick();
				}
			}
		} else if (action
				.equals("RECEIVE_DYNAMIC_OPERATION_NOTIFICATION")) {
			activity.updateDynamicBadge();
		}
	}
}
