/*
 * Asks CMChatInteractListActivity to refresh its counts when a broadcast with action
 * RECEIVE_REFRESH_INTERACT arrives; other actions are ignored.
 */
package cn.ralderia.shell.cmke.activity.chat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class InteractRefreshReceiver extends BroadcastReceiver {

	InteractRefreshReceiver(CMChatInteractListActivity cminteractactivity) {
		this.activity = cminteractactivity;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals("RECEIVE_REFRESH_INTERACT")) {
			activity.refreshCounts();
		}
	}

	final CMChatInteractListActivity activity;
}
