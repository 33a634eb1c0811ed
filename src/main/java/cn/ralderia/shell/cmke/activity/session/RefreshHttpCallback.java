/*
 * Handles the HTTP result for one page of a fragment's list, reached through
 * ActivityListLoadCallback. On failure it restores the pull-to-refresh view, updates its last-page
 * flag and hides the post button, and shows a network error only when no items are loaded yet. On
 * success it passes the unwrapped JSON, request URL, page and refresh flag to onListLoaded, then
 * records the load time in preferences.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.view.View;

import java.util.Date;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;
import cn.ralderia.shell.cmke.util.PrefsUtil;
import cn.ralderia.shell.cmke.util.TimeUtils;

@SuppressWarnings("unused")
final class RefreshHttpCallback implements HttpRequestListener {
    final ActivityListLoadCallback owner;
    private final boolean isRefresh;
    private final int page;

    RefreshHttpCallback(final ActivityListLoadCallback owner, final boolean isRefresh, final int page) {
        this.owner = owner;
        this.isRefresh = isRefresh;
        this.page = page;
    }


    @Override
    public void httpRequestDidFail(final HttpRequester requester, final String requestName, final String key) {
        owner.fragment.refreshListView.restoreAfterAction();
        // No new page arrived, so the last-page flag is taken again from the fragment's own
        // isLastPage.
        owner.fragment.refreshListView.setLastPage(owner.fragment.isLastPage());

        // With items already loaded, the empty-state view is hidden instead of showing the error,
        // so the existing list stays visible.
        if (owner.fragment.articles.size() == 0) {
            owner.fragment.noDataView.showNetworkError();
            owner.fragment.postButton.setVisibility(View.GONE);
        } else {
            owner.fragment.noDataView.hide();
            owner.fragment.postButton.setVisibility(View.GONE);
        }

    }

    @Override
    public void httpRequestDidFinish(final HttpRequester requester, final String requestName, final String response, final String key) {

        final String articleJson = AppUtils.removeFunctionWrapper(response, "null");
        owner.fragment.onListLoaded(isRefresh, requester.requestUrl, articleJson, page, true);
        // The time is written after onListLoaded, so it marks a completed load; the pattern keeps
        // minutes and drops seconds.
        PrefsUtil.putPref(owner.fragment.getActivity(), "CMMainResourceActivityTime", TimeUtils.formatDate(new Date(), "yyyy-MM-dd HH:mm"), 5);
    }
}
