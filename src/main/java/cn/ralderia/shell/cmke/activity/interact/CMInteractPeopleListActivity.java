/*
 * Shows a paged pull-to-refresh list of push messages for the signed-in member, filtered by the
 * "type" extra sent as pType. The flow matches the comment list: loadData shows any cached page
 * for the request URL, then posts the request. HttpCallback passes the cleaned reply to
 * loadPageList, which parses it, merges it into dataList, caches it and resets the list. Instead
 * of a dialog, an AppsNoDataView overlays the list: it shows a network error or a not-found state
 * when dataList is empty, and it is hidden once rows exist. Tapping it while the list is empty
 * starts a fresh load.
 */
package cn.ralderia.shell.cmke.activity.interact;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import cn.ralderia.shell.cmke.CMRootActivity;
import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.data.AppsCacheManager;
import cn.ralderia.shell.cmke.data.LoginSession;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;
import cn.ralderia.shell.cmke.util.ResultCallback;
import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.util.ViewUtils;
import cn.ralderia.shell.cmke.view.ActionListener;
import cn.ralderia.shell.cmke.view.AppsNoDataView;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import com.lee.pullrefresh.ui.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CMInteractPeopleListActivity extends CMRootActivity implements
        View.OnClickListener {

    /**
     * Built once over dataList, and its mode is set from type before it is attached to the list.
     */
    InteractArticleAdapter adapter;

    /**
     * Covers the list whenever dataList is empty. It shows a network error after a failed request,
     * a not-found state after an empty parse, and a loading state when tapped.
     */
    AppsNoDataView noDataView;

    /**
     * Shared by the adapter, PageLoader's cache check and every merge. A refresh replaces it and a
     * later page appends to it.
     */
    List dataList = new ArrayList();

    PullToRefreshListView listView;

    /**
     * Comes from the Integer "type" extra, defaults to 0, and drives both the adapter mode and the
     * pType parameter.
     */
    private int type;

    /**
     * 加载推送消息列表
     *
     * @param refresh 是否从第一页重新加载
     */
    public final void loadData(final boolean refresh) {

        // A request still in flight drops this call, so repeated pulls or taps on the empty view
        // do not stack requests.
        if (httpRequest.isBusy()) {
            return;
        }

        // With currentPage 4, a next-page load asks for 5 and a refresh asks for 1.
        int pageNum = currentPage + 1;
        if (refresh)
            pageNum = 1;

        Map params = new HashMap();
        String cacheKey = null;

        String memberId = LoginSession.getCurrentMemberId(this);
        params.put("memberId", memberId);
        params.put("pageNum", pageNum + "");
        // rId carries the same member id as memberId. pType filters the messages by this screen's
        // type, so each type has its own request URL.
        params.put("rId", LoginSession.getCurrentMemberId(this));
        params.put("pType", type + "");

        // This URL is the key PageLoader uses to look up cached JSON.
        cacheKey = httpRequest.buildUrl("visitor/cms/pushMessage/list.htm", params);

        final String response = cacheKey;

        final int page = pageNum;

        // The cached page, if any, is applied in RequestCallback before the network request is
        // posted.
        AsyncTaskRunner.runAsync(new PageLoader(cacheKey),
                new RequestCallback(response, page, params, refresh));
    }

    /**
     * Returns cached JSON only while dataList is empty, so loading the next page never swaps in a
     * cached first page.
     */
    private class PageLoader implements ResultSupplier {

        private final String response;

        PageLoader(String response) {
            this.response = response;
        }

        @Override
        public Object callback() {
            String data = "";
            if (dataList.size() == 0)
                data = AppsCacheManager.getInstance()
                        .getCachedJson(getApplicationContext(), response, "");
            return data;
        }
    }

    private class RequestCallback implements ResultCallback {

        private final boolean refresh;
        private final String response;
        private final int page;
        private final Map params;

        RequestCallback(String response, int page, Map params, boolean refresh) {
            this.refresh = refresh;
            this.response = response;
            this.page = page;
            this.params = params;
        }

        @Override
        public void callback(Object result) {
            if (result != null) {
                String recordData = (String) result;
                if (!AppUtils.isNullOrEmpty(recordData)) {
                    // A cached body always replaces the list and is not written back to the cache.
                    loadPageList(true, response, recordData, page, false);
                }
            }
            // Always sent after the cache step, so the server reply decides the final contents of
            // the list.
            httpRequest.postForm(new HttpCallback(refresh, page),
                    "visitor/cms/pushMessage/list.htm", params, "visitor/cms/pushMessage/list.htm");
        }
    }

    /**
     * Holds the refresh flag and page number from loadData, so the reply is merged the same way
     * the request was made.
     */
    private class HttpCallback implements HttpRequestListener {

        private final boolean refresh;
        private final int page;

        HttpCallback(boolean refresh, int page) {

            this.refresh = refresh;
            this.page = page;
        }

        @Override
        public void httpRequestDidFail(HttpRequester requester,
                                       String requestName, String key) {
            // On failure the header or footer is reset, and the rows already shown are kept.
            listView.restoreAfterAction();

            listView.setLastPage(isLastPage());
            adapter.notifyDataSetChanged();
            // The network error is shown only when nothing is on screen, for example when no
            // cached page was found. Existing rows stay visible and the overlay is hidden.
            if (dataList.size() == 0) {
                noDataView.showNetworkError();
            } else {

                // 数据已经加载出来了。
                noDataView.hide();
            }
        }

        @Override
        public void httpRequestDidFinish(HttpRequester requester,
                                         String requestName, String response, String key) {
            // The wrapper is removed before parsing, and this cleaned json is also what gets
            // cached.
            String json = AppUtils.removeFunctionWrapper(response, "null");
            loadPageList(refresh, requester.requestUrl, json, page, true);
        }

    }

    /**
     * Cached and network bodies both come through here. Only network bodies (cache true) are
     * saved.
     */
    public final void loadPageList(boolean refresh, String url, String body,
                              int page, boolean cache) {
        AsyncTaskRunner.runAsync(new PageListTask(body), new ResultCallback() {

            @Override
            public void callback(Object result) {
                if (result != null)
                    try {
                        // Saving starts before the page is merged, so the body is stored even if
                        // the merge throws.
                        if (cache)
                            AsyncTaskRunner.runAsync(new CacheTask(url, body, page), null);
                        Map object = (Map) result;
                        List pageArticleList = (List) object.get("pageList");
                        filterPageInfo(object);
                        // With 8 rows shown, a refresh returning 3 leaves 3 rows, while a later
                        // page of 3 leaves 11.
                        if (refresh) {
                            dataList.clear();
                            dataList.addAll(pageArticleList);
                        } else {
                            dataList.addAll(pageArticleList);
                        }

                        adapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                // Runs even when parsing gave null or threw, so the list never stays in its
                // loading state.
                listView.restoreAfterAction();

                listView.setLastPage(isLastPage());
                // Checked after every merge, cached or not: an empty result shows not-found and
                // any rows hide the overlay.
                if (dataList.size() == 0) {
                    noDataView.showNotFound();
                } else {
                    // 数据已经加载出来了。
                    noDataView.hide();
                }
            }

            // Saves the body under url and page through AppsCacheManager. It runs with a null
            // callback.
            class CacheTask implements ResultSupplier {

                private final String url;
                private final String body;
                private final int page;

                CacheTask(String url, String body, int page) {
                    this.url = url;
                    this.body = body;
                    this.page = page;
                }

                @Override
                public Object callback() {
                    AppsCacheManager.getInstance().saveCacheArticle(
                            CMInteractPeopleListActivity.this, url, "", body, page);
                    return null;
                }
            }
        });
    }

    /**
     * Parses the raw body into the map whose "pageList" entry loadPageList merges.
     */
    private class PageListTask implements ResultSupplier {

        private final String response;

        PageListTask(String response) {
            this.response = response;
        }

        @Override
        public Object callback() {
            return AppsArticle.toPageList(response);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interact_people_list);
        // 代表进入的时候有值设置了。
        if (this.getIntent().getExtras() != null) {
            if (this.getIntent().getExtras().get("title") != null) {
                this.setNavigationBarTitle((String) this.getIntent().getExtras()
                        .get("title"));
            }
            // The "type" extra must be an Integer, or this cast throws.
            if (this.getIntent().getExtras().get("type") != null) {
                this.type = (Integer) this.getIntent().getExtras().get("type");
            }
        }
        // 设置头部
        initBackListener(false);
        // Looked up before the list is set up, because the listener below and the callbacks that
        // later show or hide it need it to be present.
        noDataView = (AppsNoDataView) ViewUtils.getInstance().findView(this, R.id.noDataView);

        if (adapter == null) {
            adapter = new InteractArticleAdapter(this, dataList);
        }
        adapter.setMode(this.type);
        listView = (PullToRefreshListView) this
                .findViewById(R.id.project_list_view);
        listView.setPullRefreshEnabled(true);
        listView.setMoreLoading(false);
        listView.getRefreshableView().setCacheColorHint(Color.parseColor("#000000"));
        listView.getRefreshableView().setDivider(null);
        listView.getRefreshableView().setDividerHeight(0);
        listView.getRefreshableView().setAdapter(adapter);
        listView.getRefreshableView().setFadingEdgeLength(0);
        listView.setLastPage(isLastPage());
        // Tapping the empty view reloads page 1, but only while dataList is empty.
        noDataView.setListener(new ActionListener() {
            @Override
            public void onAction() {
                if (dataList.size() == 0) {

                    noDataView.showLoading();
                    loadData(true);
                }
            }
        });
        listView.getRefreshableView().setOnItemClickListener(new ItemClickListener());
        // 用于上拉刷新的调用。重点注意
        listView.setOnRefreshListener(new RefreshListener());
        // A load is scheduled 500 ms later only when there are no rows yet.
        if (dataList.size() == 0) {
            listView.refreshAfterDelay(500l);
        }

    }

    private class ItemClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int i,
                                long id) {
        }

    }

    private class RefreshListener implements com.lee.pullrefresh.ui.OnRefreshListener {

        // 刷新第一页
        @Override
        public void onPullDownToRefresh() {
            // The header loading state started here is ended by restoreAfterAction in the success
            // and failure callbacks.
            listView.beginHeaderAction();
            loadData(true);
        }

        // 加载下一页
        @Override
        public void onPullUpToRefresh() {
            // The footer loading state covers the request for the page after currentPage.
            listView.beginFooterAction();
            loadData(false);
        }
    }

    @Override
    public void onClick(View v) {
    }


}
