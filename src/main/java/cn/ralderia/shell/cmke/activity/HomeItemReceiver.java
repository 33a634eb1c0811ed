/*
 * Broadcast receiver that routes the home fragment's in-app notifications by action string: chat
 * badge reload, push message reload, or avatar clear and refresh. Stop-chat-list and login actions
 * are accepted but do nothing here, and unknown actions are ignored.
 */
package cn.ralderia.shell.cmke.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.ralderia.shell.cmke.data.ArticleManager;
import cn.ralderia.shell.cmke.data.CompletionCallback;
import cn.ralderia.shell.cmke.data.LoginSession;

final class HomeItemReceiver extends BroadcastReceiver {
	final CMHomeItemFragment fragment;

	HomeItemReceiver(CMHomeItemFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (action.equals("RECEIVE_RELOAD_CHAT_BADGE_NOTIFICATION")) {
			fragment.loadUserCounters();
		} else if (action.equals("RECEIVE_WILL_ENTER_CHAT")) {
			// This only sets the fragment's loading flag to true; no reload starts here.
			fragment.loading = true;
		} else if (action.equals("RECEIVE_STOP_CHAT_LIST")) {
		} else if (action.equals("RECEIVE_RELOAD_INTERACT")) {
			// A null callback means nothing runs after the push messages load.
			ArticleManager.getInstance(fragment.getActivity())
					.loadPushMessages((CompletionCallback) null);
		} else if (action.equals("RECEIVE_LOGIN_NOTIFICATION")) {
		} else if (action.equals("RECEIVE_LOGOUT_NOTIFICATION")) {
			// On logout, passing null to the photo view clears the avatar.
			fragment.photoView.setPhoto(null);
		} else if (action
				.equals("RECEIVE_REFRESH_USER_INFO_NOTIFICATION")) {
			// The avatar URL is looked up for the current member id, and that same id is passed
			// again to loadPhoto.
			String avatar = ArticleManager
					.getInstance(fragment.getActivity())
					.getMemberImg(
							LoginSession
									.getCurrentMemberId(fragment.getActivity()));
			fragment.photoView
					.loadPhoto(avatar,
							0,
							true,
							LoginSession
									.getCurrentMemberId(fragment.getActivity()));
		}
	}
}
