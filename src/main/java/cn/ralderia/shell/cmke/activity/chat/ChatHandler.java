/*
 * Forwards messages with what code 4321 to reloadMessagesIfNeeded on the chat screen and ignores
 * all others.
 */
package cn.ralderia.shell.cmke.activity.chat;

import android.os.Handler;
import android.os.Message;

final class ChatHandler extends Handler {

	ChatHandler(CMChatActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		if (msg.what == 4321) {
			activity.reloadMessagesIfNeeded();
		}
	}

	final CMChatActivity activity;
}
