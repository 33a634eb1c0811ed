/*
 * Handler that reloads CMGroupListActivity with loadGroup(true) on every message, the same call a
 * pull-down refresh makes.
 */
package cn.ralderia.shell.cmke.activity.group;

import android.os.Handler;
import android.os.Message;

final class GroupListActivityHandler extends Handler {
	final CMGroupListActivity activity;

	GroupListActivityHandler(CMGroupListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message message) {
		activity.loadGroup(true);
	}
}
