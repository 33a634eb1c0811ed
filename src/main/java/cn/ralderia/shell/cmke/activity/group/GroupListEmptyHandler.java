/*
 * Empty-view action for CMGroupListActivity. Only while members is empty does it switch the empty
 * view to loading and reload with loadGroup(true).
 */
package cn.ralderia.shell.cmke.activity.group;

import cn.ralderia.shell.cmke.view.ActionListener;

final class GroupListEmptyHandler implements ActionListener {
	final CMGroupListActivity activity;

	GroupListEmptyHandler(CMGroupListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onAction() {
		if (activity.members.size() == 0) {
			activity.noDataView.showLoading();
			activity.loadGroup(true);
		}
	}
}
