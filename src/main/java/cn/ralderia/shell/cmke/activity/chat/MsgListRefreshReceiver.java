package cn.ralderia.shell.cmke.activity.chat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Redraws the message list once ChatListManager has rebuilt it.
 */
final class MsgListRefreshReceiver extends BroadcastReceiver {
	final CMChatPagerMsgListFragment fragment;

	MsgListRefreshReceiver(CMChatPagerMsgListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (fragment.adapter != null) {
			fragment.adapter.notifyDataSetChanged();
		}
	}
}
