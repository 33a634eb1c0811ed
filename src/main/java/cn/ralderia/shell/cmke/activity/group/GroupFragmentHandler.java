/*
 * Handler that makes CMGroupFragment reload its articles on every message, ignoring the message's
 * content.
 */
package cn.ralderia.shell.cmke.activity.group;

import android.os.Handler;
import android.os.Message;

final class GroupFragmentHandler extends Handler {
	final CMGroupFragment fragment;

	GroupFragmentHandler(CMGroupFragment f) {
		fragment = f;
	}

	@Override
	public final void handleMessage(Message message) {
		fragment.loadArticles();
	}
}
