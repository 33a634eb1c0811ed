/*
 * Lists past 60-second articles in a pull-to-refresh list whose first section is an advert and
 * whose other sections hold up to three articles each. loadPage builds the list URL for the first
 * or the next page and runs CommentCacheCallback and CommentLoadCallback through AsyncTaskRunner.
 * onPageLoaded parses a response with CommentPageParser and passes the result to ListLoadCallback.
 * appendArticles regroups the articles into sections and notifies the adapter. SixtySecondsAdapter
 * holds the sections list itself, so the list is rebuilt in place, never replaced.
 */
package cn.ralderia.shell.cmke.activity.topic;

import android.graphics.Color;
import android.os.Bundle;

import cn.ralderia.shell.cmke.CMRootActivity;
import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.adapter.SixtySecondsAdapter;
import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.ResultCallback;
import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.util.ViewUtils;
import cn.ralderia.shell.cmke.view.AppsInsertAdvView;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import com.lee.pullrefresh.ui.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CMTopic60SecondsMoreListActivity extends CMRootActivity {

    PullToRefreshListView refreshListView;
    SixtySecondsAdapter adapter;
    String currentDataId;
    AppsInsertAdvView advView;

    private String title;
    private String filter = "CM_FILTER_MORE_TOPIC_60_SECOND";

    /**
     * Each element is a List of AppsArticle; after appendArticles, element 0 holds only
     * advArticle.
     */
    List sections = new ArrayList();
    /**
     * The same object is reused on every rebuild and flagged as an advert; that flag is how
     * appendArticles skips it when it collects articles.
     */
    AppsArticle advArticle = new AppsArticle();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic_60_seconds_more_list);

        // Both extras are optional; if one is missing, title or currentDataId stays null.
        if (this.getIntent().getExtras() != null) {
            if (this.getIntent().getExtras().get("title") != null) {
                this.title = (String)this.getIntent().getExtras().get("title");
            }
            if (this.getIntent().getExtras().get("currentDataId") != null) {
                this.currentDataId = (String) this.getIntent().getExtras().get("currentDataId");
            }
        }
        this.setNavigationBarTitle(this.title);
        this.initBackListener(false);

        this.refreshListView = (PullToRefreshListView)ViewUtils.getInstance().findView(this, R.id.dataListView);
        // The adapter is built once over the sections list, so later changes to that list only
        // need a notify.
        if (this.adapter == null) {
            this.adapter = new SixtySecondsAdapter(this, this.sections);
        }

        this.refreshListView.setPullRefreshEnabled(true);
        this.refreshListView.setMoreLoading(false);
        this.refreshListView.getRefreshableView().setCacheColorHint(Color.parseColor("#000000"));
        this.refreshListView.getRefreshableView().setDivider(null);
        this.refreshListView.getRefreshableView().setDividerHeight(0);
        this.refreshListView.getRefreshableView().setAdapter(adapter);
        this.refreshListView.getRefreshableView().setFadingEdgeLength(0);
        this.refreshListView.setLastPage(this.isLastPage());
        this.advView = (AppsInsertAdvView)ViewUtils.getInstance().findView(this,R.id.advView);
        this.advView.requestAdvert("soundlist");
        this.advView.setListener(new ArticleImageListener(this));
        this.adapter.setArticleSelectListener(new ArticleItemCallback(this));
        this.refreshListView.getRefreshableView().setOnItemClickListener(new MoreListItemClickListener(this));
        this.refreshListView.setOnRefreshListener(new PullRefreshListener(this));
        this.loadPage(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // sections is empty only until the first appendArticles call, which always adds the advert
        // section, so this delayed refresh retries only while no page has arrived.
        if (sections.size() == 0) {
            this.refreshListView.refreshAfterDelay(500L);
        }
    }

    public final void loadPage(boolean refresh) {
        // Nothing is requested while the requester is busy, so a pull during an active load is
        // dropped.
        if (!this.httpRequest.isBusy()) {
            // A refresh always asks for page 1, otherwise for currentPage + 1: with currentPage 2
            // the request is for page 3, at 12 articles per page.
            int next = this.currentPage + 1;
            if (refresh) {
                next = 1;
            }

            Map<String, String> params = new HashMap<String, String>();
            params.put("columnId", "181");
            params.put("pageNum", String.valueOf(next));
            params.put("pageSize", "12");
            String url = this.httpRequest.buildUrl("visitor/cms/article/list.htm", params);
            // CommentCacheCallback runs in the background with the URL. CommentLoadCallback
            // receives its result together with the page number, endpoint, parameters and refresh
            // flag.
            AsyncTaskRunner.runAsync(
                    new CommentCacheCallback(this, url), new CommentLoadCallback(this, url, next,
                            "visitor/cms/article/list.htm", params, refresh));
        }
    }
    /**
     * Parses source off the main thread. ListLoadCallback receives clearData, the caching flag,
     * the URL, the raw source and the page number.
     */
    public final void onPageLoaded(boolean shouldCache, String url, String source, int page, boolean clearData) {
        ResultSupplier task = new CommentPageParser(this, source);
        ResultCallback onResult = new ListLoadCallback(this, clearData, shouldCache, url, source, page);
        AsyncTaskRunner.runAsync(task, onResult);
    }

    /**
     * Rebuilds every section from scratch. Unless clearData is set, the non-advert articles
     * already shown are collected first, in their order, and the new articles follow them.
     */
    public final void appendArticles(List rawArticles, boolean clearData) {
        List articleList = new ArrayList();
        if (!clearData) {
            for (int i = 0; i < sections.size(); i++) {
                List details = (List)sections.get(i);
                for (int j = 0; j < details.size(); j++) {
                    AppsArticle detail = (AppsArticle)details.get(j);
                    if (!detail.isAdv()) {
                        articleList.add(detail);
                    }
                }
            }
        }
        for (int i = 0; i < rawArticles.size(); i++) {
            AppsArticle detail = (AppsArticle)rawArticles.get(i);
            articleList.add(detail);
        }

        // Cleared rather than replaced, because the adapter holds this same list.
        sections.clear();
        advArticle.setAdv(true);
        List items = new ArrayList();
        items.add(advArticle);
        sections.add(items);

        // The row count is rounded up: 7 articles give 7 / 3 = 2 with remainder 1, so 3 rows of 3,
        // 3 and 1. With no articles only the advert section remains.
        int size = articleList.size();
        int rowCount = size / 3;
        if (size % 3 != 0) {
            rowCount ++;
        }

        for(int i = 0; i< rowCount; i++){
            List rows = new ArrayList();
            for(int j = 0; j < 3; j++){
                int index = i * 3 + j;
                // This check keeps the last row short instead of reading past the end of the list.
                if (index < articleList.size()) {
                    AppsArticle row = (AppsArticle)articleList.get(index);
                    rows.add(row);
                }

            }
            sections.add(rows);
        }
        // Called after the full rebuild, so the adapter never shows a half-built set of sections.
        this.adapter.notifyDataSetChanged();
    }



}
