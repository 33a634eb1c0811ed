/*
 * Maps pull gestures to list loads: pull-down reloads page 1 and replaces the items, pull-up
 * appends the next page.
 */
package cn.ralderia.shell.cmke.activity.people;

import com.lee.pullrefresh.ui.OnRefreshListener;

final class MoreListRefreshListener implements OnRefreshListener {
    final CMPeopleRecommendMoreListActivity activity;

    MoreListRefreshListener(CMPeopleRecommendMoreListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPullDownToRefresh() {
        // The list view's action state is set before loadPage, and the data callbacks later end it
        // with restoreAfterAction.
        this.activity.listView.beginHeaderAction();
        this.activity.loadPage(true);
    }

    @Override
    public final void onPullUpToRefresh() {
        this.activity.listView.beginFooterAction();
        this.activity.loadPage(false);
    }
}
