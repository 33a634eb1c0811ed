/*
 * Shows one template article with its comments. The id comes from the article passed in the launch
 * intent. The article is fetched from the server, and while nothing has been shown yet any cached
 * JSON for the same request is rendered first. Parsing and response handling are passed to helper
 * listener and parser classes that are built with this activity. The inherited httpRequest loads
 * the article, and two requesters created here carry comment and interaction (collect, report)
 * posts, so each can be busy on its own. Screens launched for sharing, reporting, commenting or
 * reloading return through onActivityResult and are told apart by request code.
 */
package cn.ralderia.shell.cmke.activity.news;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralderia.shell.cmke.CMRootActivity;
import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.activity.CMShareActivity;
import cn.ralderia.shell.cmke.activity.comment.CMCommentEditActivity;
import cn.ralderia.shell.cmke.config.Constants;
import cn.ralderia.shell.cmke.data.AppsCacheManager;
import cn.ralderia.shell.cmke.data.CodeConverter;
import cn.ralderia.shell.cmke.data.LoginSession;
import cn.ralderia.shell.cmke.filters.CMFilterActivity;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.DensityUtils;
import cn.ralderia.shell.cmke.util.HttpRequester;
import cn.ralderia.shell.cmke.util.ImageLoader;
import cn.ralderia.shell.cmke.util.ViewUtils;
import cn.ralderia.shell.cmke.view.AppsInsertAdvView;
import cn.ralderia.shell.cmke.view.AppsListView;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CMFileDetailActivity extends CMRootActivity {

    /**
     * Renders the current article into the views found in onCreate, so article must be set and
     * onCreate must have run. The collect button uses the second selector when CodeConverter
     * treats isCollected as a non-negative code. The method ends by revealing the content layout
     * and consult button, which onCreate hid, and by refreshing the comment list.
     */
    public void showArticle() {
        String title = article.getTitle();
        String content = article.getContent();
        String time = article.getPublishDate();
        String isCollected = "|" + article.getIsCollected();
        boolean collected = CodeConverter.isNonNegativeCode(article.getIsCollected());
        TextView detailTitleView = ViewUtils.getInstance().findTextView(detailContentLayout1, R.id.detail_title_text_view);
        TextView detailTimeView = ViewUtils.getInstance().findTextView(detailContentLayout1, R.id.detail_time_text_view);
        if (collected) {
            collectButton.setBackgroundResource(R.drawable.apps_base_project_talk_collect_button_selector2);
        } else {
            collectButton.setBackgroundResource(R.drawable.apps_base_project_talk_collect_button_selector);
        }
        WebView websiteWebView = ViewUtils.getInstance().findWebView(detailContentLayout1);
        // The settings are applied every time the article is shown. They turn JavaScript and
        // plugins on, turn file access and built-in zoom off, and turn overview mode on so wide
        // content is scaled to fit.
        WebSettings ws = websiteWebView.getSettings();  
        ws.setJavaScriptEnabled(true);  
        ws.setPluginState(WebSettings.PluginState.ON);  
        ws.setAllowFileAccess(false);  
        ws.setLoadWithOverviewMode(true);
        ws.setBuiltInZoomControls(false);
        detailTitleView.setText(title);
        detailTimeView.setText(time);
        // The body is an HTML string rather than a URL, so it is loaded as data with UTF-8
        // encoding.
        websiteWebView.loadDataWithBaseURL("", content, "text/html", "UTF-8", "");
        contentLayout.setVisibility(View.VISIBLE);
        consultButton.setVisibility(View.VISIBLE);
        commentAdapter.notifyDataSetChanged();
        // The height is recalculated after the adapter change so the list's size follows the
        // current comments.
        commentListView.updateHeight();
    }
    
    /**
     * 打开评论页面
     */
    public void openCommentEdit(String tVal, String tIdVal) {
        // Request code 111 makes onActivityResult reload the first comment page when the editor
        // returns RESULT_OK. tVal and tIdVal travel as "itype" and "itypeId".
        Intent intent = new Intent(CMFileDetailActivity.this, CMCommentEditActivity.class);
        intent.putExtra("itype", tVal);
        intent.putExtra("itypeId", tIdVal);
        startActivityForResult(intent, 111);
    }

    /**
     * 加载新闻详情
     */
    public void loadArticle(boolean showProgressBar) {
        // If the intent did not carry an article there is no id to request, so no dialog is shown
        // and nothing loads.
        if (argArticle != null) {
            if (showProgressBar) {
                showLoading2(this);//显示正在加载的对话框
            }
            String articleId = argArticle.getId();
            Map<String, String> param = new HashMap<String, String>();
            param.put("id", articleId);
            param.put("memberId", LoginSession.getCurrentMemberId(this));
            // The cache is only consulted while article is still null. The URL built from the same
            // parameters serves as the cache key. A hit is handled with fromCache true and
            // saveToCacheOnSuccess false, so cached data is not written back.
            if (article == null) {
                // 尚未加载过详情时先显示缓存内容
                String url = httpRequest.buildUrl("visitor/cms/article/get.htm", param);
                String jsonString = AppsCacheManager.getInstance().getCachedJson(this, url, "");
                if(!AppUtils.isNullOrEmpty(jsonString)) {
                    handleArticleResponse(true, url, jsonString, false);
                }
            }
            // The network request is always sent, even after a cache hit, so fresh data follows
            // the cached view. The progress flag is also passed to the listener.
            httpRequest.postForm(new FileDetailCommentListener(this, showProgressBar), "visitor/cms/article/get.htm", param, "visitor/cms/article/get.htm");
        }
    }
    
    /**
     * 处理新闻内容
     */
    public void handleArticleResponse(boolean fromCache, String url, String json, boolean saveToCacheOnSuccess) {
        // The raw JSON is parsed by FileDetailPageListParser through AsyncTaskRunner.
        // FileDetailCommentCallback receives the cache flags, the URL and the JSON.
        AsyncTaskRunner.runAsync(new FileDetailPageListParser(this, json), new FileDetailCommentCallback(this, saveToCacheOnSuccess, fromCache, url, json));
    }
    
    
    /**
     * 收藏事件
     */
    public void toggleCollect(boolean add) {
		// Does nothing unless a member is logged in and no interaction request is pending, so
		// repeated taps cannot queue a second post.
		if (LoginSession.isLoggedIn(this) && !interactionRequest.isBusy()) {
            showLoading2(this, "请稍候...");//网络请求 请稍候提醒
            String isCollectedStr = article.getIsCollected();
            Map<String, String> param = new HashMap<String, String>();
            String url;
            // When add is true the delete endpoint is called and the stored isCollected value is
            // sent as interationId. Otherwise the create endpoint is called. Both requests send
            // itype "4" and status "1", and FileDetailCollectListener is told which branch ran.
            if (add) {
                url = "visitor/member/interation/delete.htm";
                param.put("itypeId", article.getId());
                param.put("interationId", isCollectedStr);
            } else {
                url = "visitor/member/interation/create.htm";
                param.put("itypeId", article.getId());//itypeId交互的对象编号
            }
            param.put("memberId",LoginSession.getCurrentMemberId(this ));
            param.put("itype", "4");
            param.put("status", String.valueOf(1));
            interactionRequest.postForm(new FileDetailCollectListener(this, add), url, param, url);
        }
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results are handled, so cancelled screens change nothing.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                // 选择了分享或者举报选项，对选择的操作进行处理
                int action = data.getExtras().getInt("index");
                // The "index" extra selects the action: 0 shares and 1 reports; any other value
                // does nothing. Both actions need a loaded article.
                if (action == 0) {
                    if (article != null) {
                        // 分享
                        Intent detailIntent = new Intent(CMFileDetailActivity.this, CMShareActivity.class);
                        detailIntent.putExtra("shareTitle", article.getTitle());
                        detailIntent.putExtra("shareContent", article.getMiniContent());
                        detailIntent.putExtra("shareLink", article.getShareLink());
                        detailIntent.putExtra("color", 2);
                        String cVal = article.getCoverImg();
                        // Both the cover image link and its locally cached file path are passed.
                        // The extras that follow let the share screen add score for share type
                        // Constants.codeNumber2 and this article's id.
                        detailIntent.putExtra("shareImage", ImageLoader.cachedFilePath(this, cVal));
                        detailIntent.putExtra("shareImageLink", cVal);
                        // 分享后增加积分所需的参数
                        detailIntent.putExtra("shouldAddScoreAfterShare", true);
                        detailIntent.putExtra("shouldAddScoreShareType", Constants.codeNumber2);
                        detailIntent.putExtra("shouldAddScoreShareId", article.getId());
                        startActivity(detailIntent);
                    }
                } else if (action == 1) {
                    // 举报
                    if (article != null) {
                        // Reporting needs a logged-in member. When requireLoginWithFlag returns
                        // true, the reason chooser opens with filter 19 and radio false, and its
                        // result comes back under request code 2.
                        if (LoginSession.requireLoginWithFlag(this, false)) {
                            Intent filterIntent = new Intent(CMFileDetailActivity.this, CMFilterActivity.class);
                            filterIntent.putExtra("filter", 19);
                            filterIntent.putExtra("radio", false);
                            filterIntent.putExtra("title", "选择举报原因");
                            filterIntent.putExtra("color", 2);
                            startActivityForResult(filterIntent, 2);
                        }
                    }
                }
            } else if (requestCode == 2) {
                // 举报选择原因的对话框点击之后运行到这里
                String reason = data.getExtras().getString("key");
                // The report is posted as an interaction with itype "4" and status "3", with the
                // chosen reason as its content. Collecting uses the same itype with status "1".
                if (!interactionRequest.isBusy()) {
                    showLoading2(this, "请稍候...");
                    String itypeId = article.getId();
                    Map<String, String> param = new HashMap<String, String>();
                    param.put("itypeId", itypeId);
                    param.put("memberId", LoginSession.getCurrentMemberId(this));
                    param.put("itype", "4");
                    param.put("status", "3");
                    param.put("content", reason);
                    interactionRequest.postForm(new FileDetailRequestListener(this), "visitor/member/interation/create.htm", param, "visitor/member/interation/create.htm");
                }
            } else if (requestCode == 3) {
                // 重新加载当前文章
                loadArticle(false);
            } else if (requestCode == 111) {
                // 评论提交成功后请求刷新评论列表
                if (!commentRequest.isBusy()) {
                    // The refresh always asks for page 1 with 10 comments, whatever currentPage
                    // holds.
                    int page = currentPage;
                    Map<String, String> param = new HashMap<String, String>();
                    param.put("pageNum", String.valueOf(1));
                    param.put("pageSize", "10");
                    param.put("itype", "4");
                    param.put("itypeId", article.getId());
                    param.put("memberId", LoginSession.getCurrentMemberId(this));
                    commentRequest.postForm(new FileDetailHttpCallback(this), "visitor/cms/comment/list.htm", param, "visitor/cms/comment/list.htm");
                }
            }
        }
    }
    
    @Override
    public void onCancelLoadingDialog() {
        // Cancelling the dialog only marks the article requester finished; the comment and
        // interaction requesters are left alone.
        httpRequest.markFinished();//取消加载
    }

    
    /**
     * Null until a loaded article is stored. loadArticle treats null as "nothing shown yet", and
     * collect, share, report and comment refresh read their ids and fields from it.
     */
    AppsArticle article;
    /**
     * The article passed under "detail"; only its id is used, as the "id" request parameter.
     */
    private AppsArticle argArticle;
    LinearLayout moreCommentLayout;
    LinearLayout editCommentLayout;
    Button consultButton;
    Button collectButton;
    Button shareButton;
    RelativeLayout shareFileLayout;
    LinearLayout sofaLayout;
    private RelativeLayout contentContainer;
    private LinearLayout contentLayout;
    private LinearLayout detailContentLayout1;
    AppsListView commentListView;
    CommentListAdapter commentAdapter;
    ProgressBar loadMoreProgressBar;
    private AppsInsertAdvView advView;
    private String advKey;
    AppsArticle moreArticle;
    private HttpRequester commentRequest;
    private HttpRequester interactionRequest;
    List commentList;
    private AppsArticle pendingArticle;
    
    public CMFileDetailActivity() {
        // Ad key used when the intent supplies no "advKey" extra.
        advKey = "news";
        moreArticle = AppsArticle.createMoreArticle();
        commentRequest = null;
        interactionRequest = null;
        commentList = new ArrayList();
        pendingArticle = null;
    }
    
    @Override
    protected void onCreate(Bundle bundle) {
        commentRequest = new HttpRequester(this);
        interactionRequest = new HttpRequester(this);
        super.onCreate(bundle);
        setContentView(R.layout.activity_detail_file_detail);
        // 获取需要的的Intent的数据
        if (getIntent().getExtras() != null) {
            if(getIntent().getExtras().get("detail") != null) {
                argArticle = (AppsArticle)getIntent().getExtras().getSerializable("detail");
            }
            if(getIntent().getExtras().get("advKey") != null) {
                advKey = (String)getIntent().getExtras().get("advKey");
            }
        }
        // 设置标题
        setNavigationBarTitle("创业模板");
        // 设置返回按钮的监听事件
        initBackListener(false);
        // 控件初始化
        contentLayout = ViewUtils.getInstance().findLinearLayout(this, R.id.contentLayout);
        contentLayout.setVisibility(android.view.View.GONE);
        contentContainer = ViewUtils.getInstance().findRelativeLayout(this, R.id.content_container_layout);
        detailContentLayout1 = ViewUtils.getInstance().findLinearLayout(this, R.id.content_layout1);
        consultButton = ViewUtils.getInstance().findButton(this, R.id.consultorButton);
        // Reserves 129 dp at the bottom of the content container, converted to pixels for the
        // device density.
        contentContainer.setPadding(0, 0, 0, DensityUtils.dipToPx(this, 129F));//设置contentcontainer的padding
        collectButton = ViewUtils.getInstance().findButton(this, R.id.collectButton);
        shareFileLayout = ViewUtils.getInstance().findRelativeLayout(this, R.id.shareFileLayout);
        shareButton = ViewUtils.getInstance().findButton(this, R.id.shareButton);
        editCommentLayout = ViewUtils.getInstance().findLinearLayout(this, R.id.edtiCommentLayout);
        moreCommentLayout = ViewUtils.getInstance().findLinearLayout(this, R.id.moreCommentLayout);
        loadMoreProgressBar = (ProgressBar)ViewUtils.getInstance().findView(this, R.id.loadMoreProgressBar);
        sofaLayout = ViewUtils.getInstance().findLinearLayout(this, R.id.sofaLayout);
        // 评论列表的初始化设置
        commentListView = (AppsListView)ViewUtils.getInstance().findView(this, R.id.commentListView);
        commentListView.setCacheColorHint(Color.parseColor("#000000"));
        commentListView.setDivider(null);
        commentListView.setDividerHeight(0);
        commentListView.setAdapter(commentAdapter);
        commentListView.setFadingEdgeLength(0);
        commentListView.setFocusable(false);
        commentListView.setExpanded();
        commentAdapter = new CommentListAdapter(this, commentList);//初始化
        commentListView.setAdapter(commentAdapter);
        // 广告小控件
        advView = (AppsInsertAdvView)ViewUtils.getInstance().findView(this, R.id.advView);
        // Requests the ad for advKey, which is either the intent's value or "news".
        advView.requestAdvert(advKey);
        // 设置分享、咨询、收藏等按钮的监听事件
        RelativeLayout moreBtn = ViewUtils.getInstance().findRelativeLayout(this,  R.id.nav_rightButton_layout);
        // One listener serves every button and is also given the navigation bar's right-button
        // layout.
        FileDetailClickListener listener = new FileDetailClickListener(this, moreBtn);
        consultButton.setOnClickListener(listener);
        collectButton.setOnClickListener(listener);
        shareButton.setOnClickListener(listener);
        editCommentLayout.setOnClickListener(listener);
        sofaLayout.setOnClickListener(listener);
        shareFileLayout.setOnClickListener(listener);
        moreBtn.setOnClickListener(listener);
        // 加载新闻
        loadArticle(true);
    }
}
