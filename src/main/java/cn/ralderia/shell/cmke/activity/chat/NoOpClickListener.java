/*
 * Click listener that does nothing, set on the avatar of own messages.
 */
package cn.ralderia.shell.cmke.activity.chat;

import android.view.View;

final class NoOpClickListener implements View.OnClickListener {
	final ChatListAdapter adapter;

	NoOpClickListener(ChatListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View view) {
	}
}
