/*
 * Scroll listener for CMResourceSearchNewActivity. Both callbacks have empty bodies, so every
 * scroll position and scroll state change is received and ignored.
 */
package cn.ralderia.shell.cmke.activity.resource;

import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;

final class ResourceSearchNewScrollListener implements OnScrollListener {

	final  CMResourceSearchNewActivity activity;

	ResourceSearchNewScrollListener(CMResourceSearchNewActivity activity) {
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
