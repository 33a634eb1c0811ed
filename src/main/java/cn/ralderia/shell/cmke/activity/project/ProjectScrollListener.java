/*
 * Clears the adapter's selected row whenever the list's scroll state changes; onScroll is left
 * empty.
 */
package cn.ralderia.shell.cmke.activity.project;

import android.widget.AbsListView;

import cn.ralderia.shell.cmke.util.AppUtils;

final class ProjectScrollListener implements AbsListView.OnScrollListener {

	final CMProjectBusinessListViewActivity activity;

	ProjectScrollListener(CMProjectBusinessListViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

	}

	@Override
	public final void onScrollStateChanged(AbsListView view, int scrollState) {
		// The refresh is skipped when nothing is selected, so the list does not redraw on every
		// scroll state change.
		if (!AppUtils.isNullOrEmpty(activity.listAdapter.getSelectedId())) {
			activity.listAdapter.setSelectedId("");
			activity.listAdapter.notifyDataSetChanged();
		}
	}
}
