/*
 * Retry action for the group activity's empty-state view: when no articles are loaded, it switches
 * the placeholder to loading and asks the activity to load articles again.
 */
package cn.ralderia.shell.cmke.activity.group;

import cn.ralderia.shell.cmke.view.ActionListener;

final class CMGroupActivityEmptyListener implements ActionListener {
	final CMGroupActivity activity;

	CMGroupActivityEmptyListener(CMGroupActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onAction() {
		if (activity.articles.size() <= 0) {
			activity.noDataView.showLoading();
			activity.loadArticles();
		}
	}
}
