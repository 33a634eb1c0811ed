/*
 * Scroll listener that keeps the detail activity's paging flag and row index up to date.
 */
package cn.ralderia.shell.cmke.activity.course;

import android.widget.AbsListView;

final class CourseDetailScrollListener implements
		android.widget.AbsListView.OnScrollListener {

	final CMCourseDetailActivity activity;

	CourseDetailScrollListener(CMCourseDetailActivity detailActivity) {
		activity = detailActivity;
	}

	@Override
	public final void onScroll(AbsListView abslistview, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// True only when the last item is on screen: first 10, visible 5 and total 15 give 15 ==
		// 15.
		if (firstVisibleItem + visibleItemCount == totalItemCount) {
			activity.canLoadMore = true;
		} else {
			activity.canLoadMore = false;
		}
		// sendIndex follows the first visible row only when the status is "2" and playMode is 2.
		if (!"2".equals(activity.article.getStatus())) {

		} else if (activity.playMode == 2) {
			activity.sendIndex = firstVisibleItem;
		}
	}

	@Override
	public final void onScrollStateChanged(AbsListView abslistview, int scrollState) {
	}
}
