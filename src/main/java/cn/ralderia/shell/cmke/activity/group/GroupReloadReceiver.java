/*
 * Reloads the group activity's articles only for the action
 * RECEIVE_GROUP_RELOAD_BADGE_NOTIFICATION. The login, logout and user-info actions already fail
 * that last test, so every other action is ignored.
 */
package cn.ralderia.shell.cmke.activity.group;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class GroupReloadReceiver extends BroadcastReceiver
{
	final CMGroupActivity activity;

	GroupReloadReceiver(CMGroupActivity groupActivity)
	{
		super();
		activity = groupActivity;
	}

	public final void onReceive(Context context, Intent intent)
	{
		String action = intent.getAction();
		if(!action.equals("RECEIVE_LOGIN_NOTIFICATION") 
		        && !action.equals("RECEIVE_LOGOUT_NOTIFICATION") 
				&& !action.equals("RECEIVE_REFRESH_USER_INFO_NOTIFICATION")
				&& action.equals("RECEIVE_GROUP_RELOAD_BADGE_NOTIFICATION"))
			activity.loadArticles();
	}
}
