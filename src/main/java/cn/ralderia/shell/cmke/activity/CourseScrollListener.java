/*
 * Scroll listener attached to the course screen. Both scroll callbacks have empty bodies, so
 * scrolling changes no state here.
 */
package cn.ralderia.shell.cmke.activity;

import android.widget.AbsListView;

final class CourseScrollListener implements AbsListView.OnScrollListener {
    final CMMainCourseActivity activity;

    CourseScrollListener(CMMainCourseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
