/*
 * Handles the outcome of the member list HTTP request for an InvestorPageLoader, reaching the
 * list, adapter and empty view through owner.fragment. On success the response is unwrapped and
 * passed to the fragment's loadPage with the refresh flag and page captured at construction. On
 * failure the list UI is reset, and an error message is shown only when nothing is loaded.
 */
package cn.ralderia.shell.cmke.activity.resource;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;

// http回调
final class MemberListHttpCallback implements HttpRequestListener {
    // 所属的列表加载器
    final InvestorPageLoader owner;
    private final boolean refresh;
    private final int page;

    MemberListHttpCallback(InvestorPageLoader owner, boolean refresh, int page) {
        this.owner = owner;
        this.refresh = refresh;
        this.page = page;
    }

    @Override
    public void httpRequestDidFail(HttpRequester requester, String requestName, String key) {
        // The pending pull action is ended and the last-page state is checked again even on
        // failure, so the list leaves its header or footer action.
        owner.fragment.listView.restoreAfterAction();
        owner.fragment.listView.setLastPage(owner.fragment.isLastPage());
        owner.fragment.adapter.notifyDataSetChanged();
        // Rows already loaded are kept on failure; the network message takes over only when the
        // list is empty.
        if (owner.fragment.articles.size() == 0) {
            owner.fragment.noDataView.showEmptyMessage("网络不给力，确保网络顺畅后再点我吧~");
        } else {
            owner.fragment.noDataView.hide();
        }
    }

    @Override
    public void httpRequestDidFinish(HttpRequester requester, String requestName, String response, String key) {
        String json = AppUtils.removeFunctionWrapper(response, "null");
        // The request URL fills the slot where the cache path passes the keyword. The final true
        // differs from the false passed when cached JSON is loaded.
        owner.fragment.loadPage(refresh, requester.requestUrl, json, page, true);
    }
}
