package cn.ralderia.shell.cmke.activity.group;

import com.lee.pullrefresh.ui.OnRefreshListener;

/**
 * Pull-refresh hook for the group activity. Only onPullDownToRefresh() reloads articles, and onPullUpToRefresh() does nothing.
 */
final class CMGroupActivityRefreshListener implements OnRefreshListener {
	final CMGroupActivity activity;

	CMGroupActivityRefreshListener(CMGroupActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onPullDownToRefresh() {
		activity.listView.beginHeaderAction();
		activity.loadArticles();
	}

	@Override
	public final void onPullUpToRefresh() {
	}
}
