/*
 * Connects the pull gestures of the activity's list to the static loadArticles entry point.
 */
package cn.ralderia.shell.cmke.activity.dynamic;

import com.lee.pullrefresh.ui.OnRefreshListener;

/**
 * Pull actions: onPullDownToRefresh() reloads with loadPage(true), onPullUpToRefresh() with loadPage(false).
 */
final class DynamicRefreshListener implements OnRefreshListener {
    final CMDynamicActivityOrigin activity;

    DynamicRefreshListener(CMDynamicActivityOrigin activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh() {
        // beginHeaderAction is called before loading; restoreAfterAction in DynamicListCallback
        // and LoadPageRequestListener is the shown call that ends it.
        activity.listView.beginHeaderAction();
        CMDynamicActivityOrigin.loadArticles(activity, true);
    }

    @Override
    public void onPullUpToRefresh() {
        activity.listView.beginFooterAction();
        CMDynamicActivityOrigin.loadArticles(activity, false);
    }
}
