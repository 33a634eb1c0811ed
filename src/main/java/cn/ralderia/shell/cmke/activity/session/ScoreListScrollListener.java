/*
 * Scroll listener for the score list whose two callbacks are both empty, so scrolling starts no
 * loading or any other action from here.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.widget.AbsListView;

final class ScoreListScrollListener implements AbsListView.OnScrollListener {
	final CMSessionScoreListActivity activity;

	ScoreListScrollListener(CMSessionScoreListActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {

	}

	@Override
	public final void onScrollStateChanged(AbsListView view, int scrollState) {

	}
}
