/*
 * As a Runnable, selects the row index given at construction in the chat list's inner ListView
 * when run.
 */
package cn.ralderia.shell.cmke.activity.chat;

import android.widget.ListView;

final class ScrollToPositionTask implements Runnable {
	final CMChatActivity activity;
	private final int scrollfix;

	ScrollToPositionTask(final CMChatActivity activity, final int scrollFix) {
		this.activity = activity;
		this.scrollfix = scrollFix;
	}

	@Override
	public final void run() {
		final ListView lv = this.activity.chatListView.getRefreshableView();
		lv.setSelection(this.scrollfix);
	}
}
