/*
 * Shows one article's HTML body in a WebView, reached with the article under the "detail" extra
 * and an optional "advKey". The cached JSON for the same request URL is parsed first, if present,
 * and then the network request runs anyway. Parsing goes through AsyncTaskRunner. Until content
 * arrives, the WebView stays hidden and the no-data view shows loading. Its refresh listener can
 * call loadArticle again.
 */
package cn.ralderia.shell.cmke.activity.news;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import cn.ralderia.shell.cmke.CMRootActivity;
import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.data.AppsCacheManager;
import cn.ralderia.shell.cmke.data.LoginSession;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.ViewUtils;
import cn.ralderia.shell.cmke.view.AppsNoDataView;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import java.util.HashMap;
import java.util.Map;

/**
 * 知库详情  Activity
 *
 */
public class CMStudyOnlyDetailActivity extends CMRootActivity {

    private AppsArticle article;

    private WebView contentWebView;

    /**
     * 加载/无数据提示视图
     */
    AppsNoDataView noDataView;

    /**
     * Parsed article once one is available. loadArticle reads the cache only while this is null,
     * and showContent reads the title and content from it.
     */
    AppsArticle cachedArticle;
    /**
     * 广告key
     */
    private String advKey = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_detail_study_only_detail);

        if (getIntent().getExtras() != null) {
            // The title is set from the passed article as soon as it is read, so the bar shows a
            // title before any loading finishes.
            this.article = (AppsArticle) getIntent().getExtras().getSerializable("detail");

            setNavigationBarTitle(this.article.getTitle());
            //获取广告key
            if (getIntent().getExtras().get("advKey") != null) {
                advKey = (String) getIntent().getExtras().get("advKey");
            }
        }

        initBackListener(false);


        this.contentWebView = ViewUtils.getInstance().findWebView(this, R.id.detail_content_web_view);
        this.noDataView = (AppsNoDataView) ViewUtils.getInstance().findView(this, R.id.noDataView);

        // Hidden until showContent runs, so only the loading indicator is visible at first.
        this.contentWebView.setVisibility(View.GONE);
        this.noDataView.showLoading();
        this.noDataView.setListener(new OnlyDetailRefreshListener(this));


        //正式启动加载数据
        this.loadArticle();
    }

    /**
     * Cancelling the loading dialog marks the shared request as finished.
     */
    @Override
    public void onCancelLoadingDialog() {
        httpRequest.markFinished();
    }

    /**
     * 从网络加载知库详情
     */
    public final void loadArticle() {

        // Without an article there is no id to request, so nothing is loaded and the loading view
        // stays as it is.
        if (this.article == null) {
            return;
        }

        String articleId = this.article.getId();
        String url = "visitor/cms/article/get.htm";
        Map params = new HashMap();
        params.put("id", articleId);
        params.put("memberId", LoginSession.getCurrentMemberId(this));
        //广告key
        if (!AppUtils.isNullOrEmpty(this.advKey)) {
            // The key is added only when non-empty, so the same article requested with and without
            // one gets different params and a different cache URL.
            params.put("key", this.advKey);
        }

        //缓存
        if (this.cachedArticle == null) {
            // The cache lookup key is the full URL built from the path and params, so the id,
            // member and key all affect which entry matches.
            url = httpRequest.buildUrl(url, params);
            String jobj = AppsCacheManager.getInstance().getCachedJson(this, url, "");
            if (!AppUtils.isNullOrEmpty(jobj)) {
                this.parseArticleAsync(true, url, jobj, false);
            }
        }

        // Always issued, even after a cache hit. The response goes to OnlyDetailRequestListener,
        // and the path serves as both the request name and the key.
        httpRequest.postForm(new OnlyDetailRequestListener(this), "visitor/cms/article/get.htm", params, "visitor/cms/article/get.htm");
    }


    /**
     * 异步解析知库详情
     *
     * @param fromNetwork
     * @param url
     * @param jsonObject
     * @param isRefresh
     */
    public final void parseArticleAsync(boolean fromNetwork, String url, String jsonObject, boolean isRefresh) {
        // The first object receives the raw JSON and the second receives the flags and URL, and
        // both are handed to AsyncTaskRunner.runAsync.
        OnlyDetailPageCallback pageCallback = new OnlyDetailPageCallback(this, jsonObject);
        StudyDetailLoadCallback insertCallback = new StudyDetailLoadCallback(this, isRefresh, fromNetwork, url, jsonObject);
        AsyncTaskRunner.runAsync(pageCallback, insertCallback);
    }

    /**
     * 显示详情的webview内容
     */
    public final void showContent() {
        this.contentWebView.setVisibility(View.VISIBLE);
        // Requires cachedArticle to be set before this is called.
        String title = this.cachedArticle.getTitle();
        String content = this.cachedArticle.getContent();
        WebSettings webSettings = contentWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setAllowFileAccess(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBuiltInZoomControls(false);

        // The HTML body is passed as a string with an empty base URL and an empty history URL.
        this.contentWebView.loadDataWithBaseURL("", content, "text/html", "UTF-8", "");
    }
}
