/*
 * A handler that calls the activity's updateProgress for every message it receives, whatever the
 * message holds.
 */
package cn.ralderia.shell.cmke.activity.topic;

import android.os.Handler;
import android.os.Message;

final class TopicRefreshHandler extends Handler {
	final CMTopic60SecondsActivity activity;

	TopicRefreshHandler(CMTopic60SecondsActivity me) {
		activity = me;
	}

	@Override
	public final void handleMessage(Message msg) {
		activity.updateProgress();
	}
}
