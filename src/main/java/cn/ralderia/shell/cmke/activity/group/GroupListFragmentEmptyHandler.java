/*
 * Retry action for the fragment's empty-state view: when no members are loaded it shows loading
 * and calls loadGroup(true); otherwise the action is ignored.
 */
package cn.ralderia.shell.cmke.activity.group;

import cn.ralderia.shell.cmke.view.ActionListener;

final class GroupListFragmentEmptyHandler implements ActionListener {
	final CMGroupListFragment fragment;

	GroupListFragmentEmptyHandler(CMGroupListFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public final void onAction() {
		if (fragment.members.size() == 0) {
			fragment.noDataView.showLoading();
			fragment.loadGroup(true);
		}
	}
}
