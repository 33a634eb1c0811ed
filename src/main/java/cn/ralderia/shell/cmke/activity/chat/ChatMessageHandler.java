/*
 * Handles voice recording messages for the activity. Code 1789 finishes the recording. Code 1234
 * sets the time label to recordSeconds followed by "s", so 12 shows as "12s".
 */
package cn.ralderia.shell.cmke.activity.chat;

import android.os.Handler;
import android.os.Message;

final class ChatMessageHandler extends Handler {
	final CMChatActivity activity;

	ChatMessageHandler(final CMChatActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(final Message msg) {
		if (msg.what == 1789) {
			this.activity.finishVoiceRecord();
		} else if (msg.what == 1234) {
			this.activity.voiceTimeText.setText(new StringBuilder(
					String.valueOf(this.activity.recordSeconds)).append(
					"s").toString());
		}
	}
}
