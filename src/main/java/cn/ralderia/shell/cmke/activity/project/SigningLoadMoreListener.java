/*
 * Retry action for the signing list's empty view. Only when no articles are loaded does it show
 * loading and call registerLogoutReceiver(true); otherwise it does nothing.
 */
package cn.ralderia.shell.cmke.activity.project;

import cn.ralderia.shell.cmke.view.ActionListener;

final class SigningLoadMoreListener implements ActionListener {

	SigningLoadMoreListener(CMProjectSigningListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onAction() {
		if (activity.articles.size() == 0) {
			activity.noDataView.showLoading();
			activity.registerLogoutReceiver(true);
		}
	}
	
	final CMProjectSigningListActivity activity;
}
