package cn.ralderia.shell.cmke.activity.chat;

import cn.ralderia.shell.cmke.view.ActionListener;

/**
 * Loads friends again only while the filtered list is empty, showing the loading view first.
 */
final class FriendListLoadMoreListener implements ActionListener {
    final CMFriendListActivity activity;

    FriendListLoadMoreListener(CMFriendListActivity activity) {
        this.activity = activity;
    }

	@Override
	public void onAction() {
		if(activity.filteredContacts.size() == 0) {
			activity.noDataView.showLoading();
			activity.loadFriends(true);
		}
	}
}
