/*
 * Connects the pull-to-refresh list of CMDynamicActivity to its loader. Each gesture first starts
 * the matching header or footer action on the list, then calls loadArticleList, passing true for a
 * pull-down and false for a pull-up.
 */
package cn.ralderia.shell.cmke.activity.dynamic;

import com.lee.pullrefresh.ui.OnRefreshListener;

final class DynamicActivityRefreshListener implements OnRefreshListener {
	final CMDynamicActivity activity;

	DynamicActivityRefreshListener(CMDynamicActivity activity) {
		super();
		this.activity = activity;
	}

	// Pull up: load the next page
	@Override
	public final void onPullUpToRefresh() {
		this.activity.listView.beginFooterAction();
		CMDynamicActivity.loadArticleList(this.activity, false);
	}

	// Pull down: refresh from the start
	@Override
	public final void onPullDownToRefresh() {
		this.activity.listView.beginHeaderAction();
		CMDynamicActivity.loadArticleList(this.activity, true);
	}
}
