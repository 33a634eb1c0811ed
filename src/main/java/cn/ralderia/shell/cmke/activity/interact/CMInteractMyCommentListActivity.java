/*
 * Shows the signed-in member's own comments as a pull-to-refresh list backed by the listByMemberId
 * endpoint. onCreate reads the title and type extras, wires the list, and schedules a refresh when
 * the list is empty. loadData first passes any cached page for the request URL to loadPageList,
 * then posts the request, and HttpCallback sends the server reply back through loadPageList with
 * caching on. loadPageList parses the body, replaces or extends dataList, saves the raw body, and
 * resets the list's header or footer state. After a network page has been applied, if dataList is
 * still empty, a non-cancelable dialog offers to go to the home tabs or to close this screen.
 */
package cn.ralderia.shell.cmke.activity.interact;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import cn.ralderia.shell.cmke.CMRootActivity;
import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.activity.CMHomeTabContainerActivity2;
import cn.ralderia.shell.cmke.data.AppsCacheManager;
import cn.ralderia.shell.cmke.data.LoginSession;
import cn.ralderia.shell.cmke.data.ResideMenuManager;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;
import cn.ralderia.shell.cmke.util.ResultCallback;
import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.view.CustomDialog;
import cn.ralderia.shell.cmke.view.CustomDialogBuilder;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import com.lee.pullrefresh.ui.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CMInteractMyCommentListActivity extends CMRootActivity {

    /**
     * Created once in onCreate over dataList, so every merge into dataList reaches the screen
     * after notifyDataSetChanged.
     */
    MyCommentAdapter adapter;

    /**
     * Shared by the adapter, the cache check in PageLoader and every page merge: a refresh
     * replaces its contents and a later page appends to it.
     */
    List dataList = new ArrayList();

    PullToRefreshListView listView;

    /**
     * Comes from the Integer "type" extra, stays 0 when the extra is absent, and is passed on to
     * the adapter.
     */
    private int type;

    /**
     * 加载我的评论列表
     *
     * @param refresh 是否从第一页重新加载
     */
    public final void loadData(final boolean refresh) {

        // While a request is in flight this call is dropped, so pulling again during a load does
        // nothing and the pending request's callbacks restore the header or footer.
        if (httpRequest.isBusy()) {
            return;
        }

        // The next page follows currentPage and a refresh restarts at page 1; with currentPage 2,
        // appending asks for page 3 and refreshing asks for page 1.
        int pageNum = currentPage + 1;
        if (refresh)
            pageNum = 1;

        Map params = new HashMap();
        String cacheKey = null;

        String memberId = LoginSession.getCurrentMemberId(this);
        params.put("memberId", memberId);
        params.put("pageNum", pageNum + "");
        // The URL built from the endpoint and these params is the key for the cache lookup in
        // PageLoader.
        cacheKey = httpRequest.buildUrl("visitor/cms/comment/listByMemberId.htm",
                params);

        final String response = cacheKey;

        final int page = pageNum;

        // PageLoader's result goes to RequestCallback, which shows any cached page before the
        // network request is sent.
        AsyncTaskRunner.runAsync(new PageLoader(cacheKey),
                new RequestCallback(response, page, params, refresh));
    }

    /**
     * Reads cached JSON only while dataList is empty, so paging through a filled list never pulls
     * in a cached page. Otherwise it returns the empty default, which RequestCallback skips.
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
                    // A cached page always replaces the list (refresh true) and is not saved again
                    // (cache false).
                    loadPageList(true, response, recordData, page, false);
                }
            }
            // Posted even when a cached page was shown, so the cached rows stay on screen only
            // until the server reply replaces them.
            httpRequest.postForm(new HttpCallback(refresh, page), "visitor/cms/comment/listByMemberId.htm",
                    params, "visitor/cms/comment/listByMemberId.htm");
        }
    }

    /**
     * Carries refresh and page from loadData, so the reply is merged the same way the request was
     * made.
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
            // On failure the header or footer is reset and the list keeps the rows it already had.
            // The empty-comment dialog is not shown on this path.
            listView.restoreAfterAction();

            listView.setLastPage(isLastPage());
            adapter.notifyDataSetChanged();
        }

        @Override
        public void httpRequestDidFinish(HttpRequester requester,
                                         String requestName, String response, String key) {
            // The wrapper is removed before parsing, and this cleaned json is also what gets saved
            // to the cache.
            String json = AppUtils.removeFunctionWrapper(response, "null");
            loadPageList(refresh, requester.requestUrl, json, page, true);
            // dataList is filled in loadPageList's async callback, not by the time this line runs,
            // so the empty check runs there once the network page has been applied.
        }
    }

    /**
     * Both cached and network bodies pass through here. cache true marks a fresh network body: it
     * is saved, and it is the only case that may show the empty-comment dialog.
     */
    public final void loadPageList(boolean refresh, String url, String body,
                              int page, boolean cache) {
        AsyncTaskRunner.runAsync(new PageListTask(body), new ResultCallback() {

            @Override
            public void callback(Object result) {
                if (result != null)
                    try {
                        // Saving starts before pageList is read, so the body is stored even if the
                        // merge below throws.
                        if (cache)
                            AsyncTaskRunner.runAsync(new CacheTask(url, body, page), null);
                        Map object = (Map) result;
                        List pageArticleList = (List) object.get("pageList");
                        filterPageInfo(object);
                        // For example, with 10 rows shown, a refresh that returns 5 leaves 5 rows,
                        // while a next-page result of 5 leaves 15.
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

                // Runs even when parsing returned null or threw, so the pull header or footer
                // never stays in its loading state.
                listView.restoreAfterAction();

                listView.setLastPage(isLastPage());
                // Only network results can open the dialog, so an empty cached page does not
                // prompt the member before the server answers.
                if (cache)
                    showNoCommentDialog();
            }

            // Stores the body under url and page through AppsCacheManager. It is started with a
            // null callback, so nothing runs after the save.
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
                            CMInteractMyCommentListActivity.this, url, "", body, page);
                    return null;
                }
            }
        });
    }

    /**
     * Converts the raw body into the map whose "pageList" entry loadPageList merges.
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

        // Kept across calls, so the adapter and dataList stay paired if onCreate runs again on
        // this instance.
        if (adapter == null) {
            adapter = new MyCommentAdapter(this, dataList);
        }
        adapter.setType(this.type);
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
        listView.getRefreshableView().setOnItemClickListener(new ItemClickListener());
        // 用于上拉刷新的调用。重点注意
        listView.setOnRefreshListener(new RefreshListener());
        // Only an empty list schedules a load, with a 500 ms delay. A list that already has rows
        // is left untouched.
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
            // Puts the header into its loading state. restoreAfterAction in the callbacks ends it
            // on both success and failure.
            listView.beginHeaderAction();
            loadData(true);
        }

        // 加载下一页
        @Override
        public void onPullUpToRefresh() {
            // Puts the footer into its loading state before asking for the page after currentPage.
            listView.beginFooterAction();
            loadData(false);
        }
    }

    /**
     * Does nothing when dataList has rows. Because the dialog is not cancelable, the member must
     * pick one of its two buttons.
     */
    public final void showNoCommentDialog() {
        if (dataList.size() == 0) {
            CustomDialogBuilder builder = new CustomDialogBuilder(this);
            builder.setDefaultTitle();
            builder.setMessage("您还没参与评论哦，现在去广场转转吧？");
            builder.setConfirmButton("好的", new DialogLoginListener());
            builder.setCancelButton("暂不", new DialogCancelListener());

            CustomDialog dialog = builder.create();
            dialog.setCancelable(false);
            dialog.show();
        }
    }

    private class DialogLoginListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            // Opens the home tab container, then finishes this screen and every activity that
            // ResideMenuManager finishes.
            Intent login = new Intent(CMInteractMyCommentListActivity.this, CMHomeTabContainerActivity2.class);
            startActivity(login);
            CMInteractMyCommentListActivity.this.finish();
            ResideMenuManager.getInstance().finishAllActivities();
        }

    }

    private class DialogCancelListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            // Declining simply closes this screen and leaves the rest of the stack as it is.
            CMInteractMyCommentListActivity.this.finish();
        }

    }

}
