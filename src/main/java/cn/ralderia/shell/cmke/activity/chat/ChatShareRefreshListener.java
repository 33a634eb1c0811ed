package cn.ralderia.shell.cmke.activity.chat;

import com.lee.pullrefresh.ui.OnRefreshListener;

/**
 * Implements OnRefreshListener. onPullDownToRefresh() turns the activity's logout receiver on and onPullUpToRefresh() turns it off.
 */
final class ChatShareRefreshListener implements OnRefreshListener {
    final CMChatShareActivity activity;

    ChatShareRefreshListener(CMChatShareActivity activity) {
        this.activity = activity;
    }

	@Override
	public void onPullDownToRefresh() {
		activity.listView.beginHeaderAction();
		activity.setLogoutReceiverEnabled(true);
	}
	@Override
	public void onPullUpToRefresh() {
		activity.listView.beginFooterAction();
		activity.setLogoutReceiverEnabled(false);
	}
}
