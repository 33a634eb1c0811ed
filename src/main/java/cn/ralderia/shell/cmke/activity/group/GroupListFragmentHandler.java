/*
 * Handler that reloads CMGroupListFragment through loadGroup(true) whenever any message arrives.
 */
package cn.ralderia.shell.cmke.activity.group;

import android.os.Handler;
import android.os.Message;

final class GroupListFragmentHandler extends Handler {
	final CMGroupListFragment fragment;

	GroupListFragmentHandler(CMGroupListFragment f) {
		fragment = f;
	}

	@Override
	public final void handleMessage(Message message) {
		fragment.loadGroup(true);
	}
}
