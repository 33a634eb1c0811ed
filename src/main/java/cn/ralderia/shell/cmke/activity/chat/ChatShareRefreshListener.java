package cn.ralderia.shell.cmke.activity.chat;

import com.lee.pullrefresh.ui.j;

/**
 * Implements j. a() turns the activity's logout receiver on and b() turns it off.
 */
final class ChatShareRefreshListener implements j {
    final CMChatShareActivity activity;

    ChatShareRefreshListener(CMChatShareActivity activity) {
        this.activity = activity;
    }

	@Override
	public void a() {
		activity.listView.i();
		activity.setLogoutReceiverEnabled(true);
	}
	@Override
	public void b() {
		activity.listView.j();
		activity.setLogoutReceiverEnabled(false);
	}
}
