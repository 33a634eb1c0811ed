/*
 * Selects the last row of the chat list's inner ListView, index articles.size() minus one; for 10
 * articles that is row 9.
 */
package cn.ralderia.shell.cmke.activity.chat;

import android.widget.ListView;

/**
 * 滚动到Items最底部
 *
 */
final class ScrollToBottomTask implements Runnable {
	final CMChatActivity activity;

	ScrollToBottomTask(CMChatActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		final ListView lv = this.activity.chatListView.getRefreshableView();
		lv.setSelection(this.activity.articles.size() - 1);
	}
}
