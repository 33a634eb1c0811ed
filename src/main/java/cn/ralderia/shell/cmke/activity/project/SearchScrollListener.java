/*
 * Implements both scroll callbacks with empty bodies, so scroll events reach it and change
 * nothing. It keeps a reference to the search activity.
 */
package cn.ralderia.shell.cmke.activity.project;

import android.widget.AbsListView;

final class SearchScrollListener implements AbsListView.OnScrollListener {

	SearchScrollListener(CMProjectSearchNewActivity activity) {
		this.activity = activity;
	}

	public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}

	public final void onScrollStateChanged(AbsListView view, int scrollState) {
	}
	
	final CMProjectSearchNewActivity activity;
}
