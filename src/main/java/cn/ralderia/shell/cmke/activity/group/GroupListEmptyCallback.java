/*
 * Empty-view action for the group fragment. Only when no articles are loaded does it show the
 * loading state and reload.
 */
package cn.ralderia.shell.cmke.activity.group;

import cn.ralderia.shell.cmke.view.ActionListener;

final class GroupListEmptyCallback implements ActionListener {
	final CMGroupFragment fragment;

	GroupListEmptyCallback(CMGroupFragment f) {
		fragment = f;
	}

	@Override
	public final void onAction() {
		if (fragment.articles.size() <= 0) {
			fragment.noDataView.showLoading();
			fragment.loadArticles();
		}
	}
}
