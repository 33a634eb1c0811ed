/*
 * Handler that makes CMGroupActivity reload its articles on every message, whatever the message
 * holds.
 */
package cn.ralderia.shell.cmke.activity.group;

import android.os.Handler;
import android.os.Message;

final class GroupActivityHandler extends Handler {
	final CMGroupActivity activity;

	GroupActivityHandler(CMGroupActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message message) {
		activity.loadArticles();
	}
}
