/*
 * Shows a pull-to-refresh feed of articles in one of three modes, chosen in onCreate from intent
 * extras: a single article in detail mode, one member's feed (the viewer's own or someone else's),
 * or the general share feed. Loading goes through the static loadArticles, which builds a request
 * URL and hands a fetch task and a page callback to AsyncTaskRunner. Support toggles, deletions
 * and comment results change the shared articles, comments and currentArticle fields in place,
 * then tell the adapter to redraw. A broadcast receiver for dynamic-operation, login and logout
 * actions is registered in onCreate and unregistered in onDestroy.
 */
package cn.ralderia.shell.cmke.activity.dynamic;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralderia.shell.cmke.CMMainRootActivity;
import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.activity.comment.CMCommentEditActivity;
import cn.ralderia.shell.cmke.adapter.DynamicFeedAdapter;
import cn.ralderia.shell.cmke.data.ArticleManager;
import cn.ralderia.shell.cmke.data.LoginSession;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.HttpRequester;
import cn.ralderia.shell.cmke.util.ViewUtils;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import com.lee.pullrefresh.ui.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class CMDynamicActivityOrigin extends CMMainRootActivity {
    private HttpRequester requestClient;
    PullToRefreshListView listView;
    DynamicFeedAdapter adapter;
    /**
     * Backing list of the feed adapter, which gets this same reference in onCreate, so items added
     * or removed here show up after notifyDataSetChanged.
     */
    List articles = new ArrayList();
    boolean isDetail = false;
    boolean isOwnProfile = false;
    AppsArticle article = null;
    /**
     * An empty value means the general feed; any other value limits the list to that member's
     * entries.
     */
    String memberId = "";
    boolean isLoading = false;
    private BroadcastReceiver receiver = new OriginReceiver(this);
    boolean isResultRefresh = false;
    /**
     * Stays null until assigned; removeComment dereferences it without a null check, while
     * updateZanState and onActivityResult skip their work when it is null.
     */
    List comments = null;
    AppsArticle currentArticle = null;
    AppsArticle commentTarget = null;
    AppsArticle replyTarget = null;
    /**
     * Used by removeComment to drop a top-level article; the comment search there also overwrites
     * it with the matched comment's index.
     */
    int selectedIndex = 0;
    /**
     * Sent as readId on list requests and cleared to "" whenever a refresh starts from page 1.
     */
    String readId = "";
    private RelativeLayout notificationLayout;
    private TextView notificationText;
    LinearLayout noDataLayout;

    // Loads the dynamic list, or the single article when shown in detail mode
    static void loadArticles(CMDynamicActivityOrigin activity, boolean refresh) {
        // A request made while primaryHelper is busy is dropped, not queued.
        if (!activity.primaryHelper.isBusy()) {
            // The page number is not sent in params; it goes to LoadPageCallback. For example,
            // currentPage 2 gives 3, and a refresh gives 1.
            int nextPage = activity.currentPage + 1;
            if (refresh) {
                nextPage = 1;
                activity.readId = "";
            }

            Map params = new HashMap();
            String url;
            if (!activity.isDetail) {
                params.put("readId", activity.readId);
                params.put("qType", "1");
                // When a member is set, qaMemberId is added only if that member is someone other
                // than the current user, while own=1 is sent in both cases.
                if (!AppUtils.isNullOrEmpty(activity.memberId)) {
                    if (!activity.memberId.equals(LoginSession.getCurrentMemberId(activity))) {
                        params.put("qaMemberId", activity.memberId);
                    }
                    params.put("own", "1");
                }
                url = "v32/visitor/member/qanda/list.htm";
            } else {
                params.put("id", activity.article.getId());
                url = "v32/visitor/member/qanda/get.htm";
            }

            // The current member id is added in both list and detail modes.
            params.put("memberId", LoginSession.getCurrentMemberId(activity));
            String requestUrl = activity.primaryHelper.buildUrl(url, params);
            AsyncTaskRunner.runAsync(new OriginFetchTask(activity, requestUrl), new LoadPageCallback(activity, requestUrl, nextPage, url, params, refresh));
        }
    }

    private void setReceiverRegistered(boolean registered) {
        try {
            if (registered) {
                // The same receiver is registered three times, once per filter, and the single
                // unregisterReceiver call below removes every registration. Exceptions are printed
                // and swallowed, so a failed register or unregister does not end the activity.
                IntentFilter actionFilter = new IntentFilter();
                actionFilter.addAction("RECEIVE_DYNAMIC_OPERATION_NOTIFICATION");
                this.registerReceiver(this.receiver, actionFilter);
                actionFilter = new IntentFilter();
                actionFilter.addAction("RECEIVE_LOGOUT_NOTIFICATION");
                this.registerReceiver(this.receiver, actionFilter);
                actionFilter = new IntentFilter();
                actionFilter.addAction("RECEIVE_LOGIN_NOTIFICATION");
                this.registerReceiver(this.receiver, actionFilter);
            } else {
                this.unregisterReceiver(this.receiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onPageReset() {
        super.onPageReset();
        // Loads automatically, after a 500 ms delay, only when the list is still empty; a filled
        // list is kept as it is.
        if (this.articles.size() == 0) {
            this.listView.refreshAfterDelay(500L);
        }

        if (!this.isDetail) {
            this.updateNotificationBadge();
        }
    }

    public final void toggleSupport(AppsArticle article) {
        if (!this.requestClient.isBusy()) {
            boolean isSupport = true;
            this.showLoadingDialog(this, "提交中...");
            HashMap params = new HashMap();
            params.put("qaMemberId", article.getMemberId());
            params.put("qaId", article.getId());
            // A positive isZan is treated as the id of the current user's support record. For
            // example, isZan "57" sends isSupport "2" with id "57" to withdraw it, while "0" sends
            // "1" to add a new support.
            if (!(AppUtils.toInteger(article.getIsZan()).intValue() > 0)) {
                isSupport = false;
            }

            params.put("isSupport", !isSupport ? "1" : "2");
            params.put("memberId", LoginSession.getCurrentMemberId(this));
            String supportValue = (String) params.get("isSupport");
            if (supportValue.equals("2")) {
                params.put("id", article.getIsZan());
            }

            // The chosen isSupport value goes to the listener so the response can be handled as an
            // add or a withdrawal.
            this.requestClient.postForm(new ArticleLoadListener(this, supportValue), "v32/visitor/member/qanda/changeSupport.htm", params, "v32/visitor/member/qanda/changeSupport.htm");
        }
    }

    public final void deleteArticle(AppsArticle article, String isComment) {
        if (!this.requestClient.isBusy()) {
            this.showLoadingDialog(this, "删除中...");
            HashMap params = new HashMap();
            params.put("id", article.getId());
            // An empty isComment deletes the whole article; any other value is sent as given and
            // also passed to the listener.
            if (!AppUtils.isNullOrEmpty(isComment)) {
                params.put("isComment", isComment);
            }

            this.requestClient.postForm(new ArticleRequestListener(this, isComment), "v32/visitor/member/qanda/remove.htm", params, "v32/visitor/member/qanda/remove.htm");
        }
    }

    public final void openCommentEditor(String itemType, String itemId, String memberId, String memberName, String secondaryFlag) {
        Intent intent = new Intent(this, CMCommentEditActivity.class);
        intent.putExtra("itype", itemType);
        intent.putExtra("itypeId", itemId);
        // A reply target needs both id and name. If either is missing, replyTarget is cleared so
        // the result handler records the comment with embracerId "-1".
        if (!AppUtils.isNullOrEmpty(memberId) && !AppUtils.isNullOrEmpty(memberName)) {
            intent.putExtra("embracerId", memberId);
            intent.putExtra("embracerName", memberName);
        } else {
            this.replyTarget = null;
        }

        intent.putExtra("moderatorId", secondaryFlag);
        intent.putExtra("isForDymanicComment", true);
        // Request code 1000 is the one onActivityResult handles by appending the new comment.
        this.startActivityForResult(intent, 1000);
    }

    public final void requestComments(boolean append, String requestId, String keyword, int postId, boolean withLoading) {
        AsyncTaskRunner.runAsync(new ArticlePageCallback(this, keyword), new DynamicListCallback(this, withLoading, append, requestId, keyword, postId));
    }

    @Override
    public final void onRefresh() {
        super.onRefresh();
    }

    public final void removeComment(String refreshList) {
        // An empty refreshList removes the top-level article at selectedIndex. Otherwise
        // currentArticle is looked up in comments. If no entry matches, nothing is removed.
        if (AppUtils.isNullOrEmpty(refreshList)) {
            this.articles.remove(this.selectedIndex);
        } else {
            int found = -1;
            int i = 0;
            while (true) {
                if (i >= this.comments.size()) {
                    break;
                } else if (TextUtils.equals(((AppsArticle) this.comments.get(i)).getId(), this.currentArticle.getId())) {
                    // The top-level selection index is overwritten with the comment's position.
                    this.selectedIndex = i;
                    found = i;
                    break;
                } else {
                    ++i;
                }
            }

            if (found >= 0) {
                this.comments.remove(found);
                // The count is taken from commentTarget, not currentArticle, and is lowered only
                // when a matching comment was actually removed.
                int commentCount = AppUtils.toInteger(this.commentTarget.getCommentCount()).intValue() - 1;
                this.commentTarget.setCommentCount("" + commentCount);
            }
        }

        this.adapter.notifyDataSetChanged();
    }

    public final void updateZanState(String itemId, String isZan) {
        if (this.comments != null) {
            // isZan 1 adds a support entry and isZan 2 withdraws one; any other value changes
            // nothing.
            if (AppUtils.toInteger(isZan).intValue() == 1) {
                boolean exists = false;
                Iterator iterator = this.comments.iterator();
                while (true) {
                    if (!iterator.hasNext()) {
                        break;
                    }
                    AppsArticle comment = (AppsArticle) iterator.next();
                    if (comment.getId().equals(itemId)) {
                        exists = true;
                        break;
                    }
                }

                // A repeated id is ignored, so the count rises at most once per entry. Otherwise a
                // minimal entry for the current user is appended, and the new id is stored in
                // currentArticle's isZan so a later toggleSupport can send it back to withdraw.
                if (!exists) {
                    AppsArticle newComment = new AppsArticle();
                    newComment.setId(itemId);
                    newComment.setMemberId(LoginSession.getCurrentMemberId(this));
                    newComment.setMemberName(ArticleManager.getInstance(this).getMemberName(LoginSession.getCurrentMemberId(this)));
                    newComment.setQaId(this.currentArticle.getId());
                    this.comments.add(newComment);
                    int zanCount = AppUtils.toInteger(this.currentArticle.getZanCount()).intValue() + 1;
                    this.currentArticle.setIsZan(itemId);
                    this.currentArticle.setZanCount("" + zanCount);
                    this.adapter.notifyDataSetChanged();
                }
            } else if (AppUtils.toInteger(isZan).intValue() == 2) {
                int index = -1;
                int position = 0;

                for (Object obj : this.comments) {
                    // Removes the first entry owned by the current user.
                    if (((AppsArticle) obj).getMemberId().equals(LoginSession.getCurrentMemberId(this))) {
                        index = position;
                        break;
                    }
                    ++position;
                }

                if (index >= 0) {
                    this.comments.remove(index);
                }
                // The count is lowered and isZan reset to "0" even when no entry matched.
                int zanCount = AppUtils.toInteger(this.currentArticle.getZanCount()).intValue() - 1;
                this.currentArticle.setIsZan("0");
                this.currentArticle.setZanCount("" + zanCount);
                this.adapter.notifyDataSetChanged();
            }
        }
    }

    public final void updateNotificationBadge() {
        ArticleManager.getInstance(this);
        int count = ArticleManager.getPendingCount();

        // INVISIBLE hides the banner but keeps its space. For example, a count of 3 shows
        // "3条动态通知", while 0 or detail mode hides it.
        if ((count <= 0) || (this.isDetail)) {
            this.notificationLayout.setVisibility(View.INVISIBLE);
        } else {
        	this.notificationLayout.setVisibility(View.VISIBLE);
            this.notificationText.setText((count) + "条动态通知");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK is ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1000) {
                if (this.comments != null) {
                    String currentMemberId = LoginSession.getCurrentMemberId(this);
                    String currentMemberName = ArticleManager.getInstance(this).getMemberName(currentMemberId);
                    LoginSession.getCurrentMemberType(this);
                    // Without a reply target the comment is stored with embracer "-1" and an empty
                    // name.
                    String embracerId = "-1";
                    String embracerName = "";
                    if (this.replyTarget != null) {
                        embracerId = this.replyTarget.getMemberId();
                        embracerName = this.replyTarget.getMemberName();
                    }

                    AppsArticle newComment = new AppsArticle();
                    // Expects the editor to return both "content" and the new comment's "id" in
                    // its extras.
                    String content = (String) data.getExtras().get("content");
                    String newCommentId = (String) data.getExtras().get("id");
                    newComment.setId(newCommentId);
                    newComment.setMemberId(currentMemberId);
                    newComment.setMemberName(currentMemberName);
                    newComment.setDesc(content);
                    newComment.setMemberName(currentMemberName);
                    newComment.setEmbracerId(embracerId);
                    newComment.setEmbracerName(embracerName);
                    // Raises currentArticle's comment count by one for each returned comment.
                    int commentCount = AppUtils.toInteger(this.currentArticle.getCommentCount()).intValue() + 1;
                    this.currentArticle.setCommentCount("" + commentCount);
                    this.comments.add(newComment);
                    this.adapter.notifyDataSetChanged();
                }
            } else if (requestCode == 1111) {
                // Request code 1111 reloads the list after a 500 ms delay.
                this.isResultRefresh = true;
                this.listView.refreshAfterDelay(500L);
                this.isResultRefresh = false;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The title and nav-button setters run before the superclass's onCreate; the share feed
        // calls super.initialize instead.
        setContentView(R.layout.activity_dynamic_origin);
        this.requestClient = new HttpRequester(this);
        Intent intent = getIntent();
        if (intent.getExtras() != null) {
            if (intent.getExtras().get("param") != null) {
                this.article = (AppsArticle) intent.getExtras().get("param");
            }

            if (intent.getExtras().get("detail") != null) {
                this.isDetail = ((Boolean) intent.getExtras().get("detail")).booleanValue();
            }

            if (intent.getExtras().get("memberId") != null) {
                this.memberId = ((String) intent.getExtras().get("memberId"));
            }
        }

        // Detail mode needs both the article and the detail flag. A detail flag without an article
        // falls through to the member or share branches.
        if ((this.article != null) && (this.isDetail)) {
            this.setBackButtonVisible(false);
            this.setNavTitle("动态详细");
            this.setRightButtonVisible(true);
            super.onCreate(savedInstanceState);
        } else if (!AppUtils.isNullOrEmpty(this.memberId)) {
            if (this.memberId.equals(LoginSession.getCurrentMemberId(this))) {
                this.isOwnProfile = true;
                this.setBackButtonVisible(false);
                this.setNavTitle("我的动态");
                this.setRightButtonVisible(false);
                super.onCreate(savedInstanceState);
            } else {
                this.setBackButtonVisible(false);
                this.setNavTitle("Ta的动态");
                this.setRightButtonVisible(true);
                super.onCreate(savedInstanceState);
            }
        } else {
        	this.setBackButtonVisible(true);
            this.setNavTitle("分享");
            this.setRightButtonVisible(false);
            super.initialize(savedInstanceState);
        }

        ViewUtils.getInstance();
        this.noDataLayout = (LinearLayout) ViewUtils.findView(this, R.id.noDataLayout);
        ViewUtils.getInstance();
        this.listView = (PullToRefreshListView) ViewUtils.findView(this, R.id.dynamic_list_view);
        // The adapter is built only once, and shows all comments only in detail mode.
        if (this.adapter == null) {
            this.adapter = new DynamicFeedAdapter(this, this.articles);
            this.adapter.setShowAllComments(this.isDetail);
        }

        this.listView.setPullRefreshEnabled(true);
        this.listView.setMoreLoading(false);
        this.listView.getRefreshableView().setCacheColorHint(Color.parseColor("#F2F2F2"));
        this.listView.getRefreshableView().setDivider(null);
        this.listView.getRefreshableView().setDividerHeight(0);
        this.listView.getRefreshableView().setAdapter(this.adapter);
        this.listView.getRefreshableView().setFadingEdgeLength(0);
        this.listView.setLastPage(this.isLastPage());
        ViewUtils.getInstance();
        this.notificationLayout = ViewUtils.findRelativeLayout(this, R.id.operationLayout);
        ViewUtils.getInstance();
        this.notificationText = ViewUtils.findTextView(this, R.id.operationTextView);
        ViewUtils.getInstance();
        ViewUtils.findLinearLayoutAndBindClick(this, R.id.nav_rightButton_layout, new OpenPublishOnClick(this));
        // Item click and long click are wired only in list modes, so rows in the detail view do
        // not react to them.
        if (!this.isDetail) {
        	this.listView.getRefreshableView().setOnItemClickListener(new OpenDetailOnItemClick(this));
        	this.listView.getRefreshableView().setOnItemLongClickListener(new ArticleLongClickListener(this));
        }

        this.listView.setOnRefreshListener(new DynamicRefreshListener(this));
        this.adapter.setListener(new DynamicItemActionListener(this));
        this.notificationLayout.setOnClickListener(new OpenOperationOnClick(this));
        // Message counts are requested only for a logged-in user.
        if (LoginSession.isLoggedIn(this)) {
        	ArticleManager.getInstance(this).loadMessageCount(LoginSession.getCurrentMemberId(this), true, null);
        }

        this.setReceiverRegistered(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering goes through the exception-swallowing helper, so a failure here does not
        // break teardown.
        this.setReceiverRegistered(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.articles.size() == 0) {
            this.listView.refreshAfterDelay(500L);
        }

        if (!this.isDetail) {
            this.updateNotificationBadge();
        }
    }
}
