package cn.ralderia.shell.cmke.activity.group;

import com.lee.pullrefresh.ui.OnRefreshListener;

/**
 * Only onPullDownToRefresh() reacts: it calls beginHeaderAction() on the list and reloads the articles. onPullUpToRefresh() does nothing.
 */
final class GroupPullRefreshListener implements OnRefreshListener {
	final CMGroupFragment fragment;

	GroupPullRefreshListener(CMGroupFragment f) {
		fragment = f;
	}

	@Override
	public final void onPullUpToRefresh() {

	}

	@Override
	public final void onPullDownToRefresh() {
		fragment.listView.beginHeaderAction();
		fragment.loadArticles();
	}
}
