/*
 * Broadcast receiver for CMGroupFragment. Only the group reload-badge action reloads the
 * fragment's articles. The login, logout and user-info actions return at once, and any other
 * action falls through with no effect.
 */
package cn.ralderia.shell.cmke.activity.group;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class GroupBadgeReceiver extends BroadcastReceiver {
	final CMGroupFragment fragment;

	GroupBadgeReceiver(CMGroupFragment f) {
		fragment = f;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (action.equals("RECEIVE_LOGIN_NOTIFICATION")) {
			return;
		} else if (action.equals("RECEIVE_LOGOUT_NOTIFICATION")) {
			return;
		} else if (action.equals("RECEIVE_REFRESH_USER_INFO_NOTIFICATION")) {
			return;
		} else if (action.equals("RECEIVE_GROUP_RELOAD_BADGE_NOTIFICATION")) {
			fragment.loadArticles();
		}
	}
}
