/*
 * Shows one offline activity's details and lets the member sign up, share it, or call its contact.
 * The article in the "detail" intent extra supplies the id. While nothing has been shown, onResume
 * calls loadDetail, which first renders any cached JSON for the request URL and then posts the
 * request. Responses go through handleDetailResponse. The static displayArticle fills the views
 * and sets the apply button's state. Signing up posts a separate request through requestSender,
 * and a share choice that comes back with request code 222 opens either the friend list or the
 * share screen.
 */
package cn.ralderia.shell.cmke.activity.resource;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.ralderia.shell.cmke.CMRootActivity;
import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.activity.CMShareActivity;
import cn.ralderia.shell.cmke.activity.chat.CMFriendListActivity;
import cn.ralderia.shell.cmke.config.Constants;
import cn.ralderia.shell.cmke.data.AppsCacheManager;
import cn.ralderia.shell.cmke.data.ArticleManager;
import cn.ralderia.shell.cmke.data.LoginSession;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.HttpRequester;
import cn.ralderia.shell.cmke.util.ImageLoader;
import cn.ralderia.shell.cmke.util.ViewUtils;
import cn.ralderia.shell.cmke.view.AppsCacheImageView;
import cn.ralderia.shell.cmke.view.AppsNoDataView;
import cn.ralderia.shell.cmke.view.CustomDialogBuilder;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;

public class CMActivityDetailActivity extends CMRootActivity
        implements
            View.OnClickListener {
    /**
     * The last article passed to displayArticle. It stays null until the first display, and while
     * it is null onResume keeps loading and onClick does nothing. It is also the source of the
     * sign-up id and of shared data.
     */
    AppsArticle currentArticle;
    /**
     * The article from the launching intent. Only its id is used, as the detail request's id, and
     * loadDetail does nothing while this is null.
     */
    private AppsArticle detailArticle;
    /**
     * A requester separate from the httpRequest used for loading details, so the sign-up busy
     * check depends only on a pending sign-up.
     */
    private HttpRequester requestSender = null;
    AppsNoDataView noDataView;
    ScrollView containerScrollView;
    AppsCacheImageView photoImageView;
    TextView titleTextView;
    TextView cityTextView;
    TextView holdTimeTextView;
    TextView holdAddressTextView;
    TextView sponsorTextView;
    TextView phoneTextView;
    TextView joinCountTextView;
    TextView contentTextView;
    Button applyButton;
    Button shareButton;
    Button backButton;
    private LinearLayout phoneLayout;

    /**
     * 将活动详情填充到界面。
     */
    static void displayArticle(final CMActivityDetailActivity activity, final AppsArticle article,
            final boolean scrollToTop) {
        // Scrolling first lets a fresh render start at the top of the content.
        if (scrollToTop) {
            activity.containerScrollView.scrollTo(0, 0);
        }
        if (article != null) {
            activity.currentArticle = article;
        }
        final String memberImg = article.getMemberImg();
        final String memberId = article.getMemberId();
        // A sign-up count with 0 as the default given to toInteger; any value above zero counts as
        // already signed up.
        final int applyCount = AppUtils.toInteger(article.getIsApply(), 0);
        final String city = article.getcCity();
        final String content = article.getcContent();
        final String title = article.getcTitle();
        final String holdTime = article.getHoldTime();
        final String holdAddress = article.getcHoldAddress();
        final String sponsor = article.getSponsor();
        final String contactPhone = article.getContactPhone();
        final String joinCount = article.getJoinCount();
        final int status = AppUtils.toInteger(article.getStatus(), 0);
        activity.titleTextView.setText(AppUtils.nullToEmpty(title));
        activity.contentTextView.setText(AppUtils.nullToEmpty(content));
        activity.holdTimeTextView.setText(AppUtils.nullToEmpty(holdTime));
        activity.holdAddressTextView.setText(AppUtils.nullToEmpty(holdAddress));
        activity.sponsorTextView.setText(AppUtils.nullToEmpty(sponsor));
        // The fixed suffix is added even when the count is missing, in which case only the suffix
        // shows.
        activity.joinCountTextView.setText(AppUtils.nullToEmpty(joinCount) + "人以内");
        activity.phoneTextView.setText(AppUtils.nullToEmpty(contactPhone));
        activity.cityTextView.setText("城市：" + AppUtils.nullToEmpty(city));
        // Only status 1 allows sign-up. With status 1 and applyCount 0 the button is clickable;
        // with status 1 and applyCount 2 it is disabled and labelled as signed up. Any other
        // status, including the default 0, shows the ended label.
        if (status == 1) {
            if (applyCount > 0) {
                activity.applyButton.setClickable(false);
                activity.applyButton.setText("已报名");
            }
            else {
                activity.applyButton.setClickable(true);
                activity.applyButton.setText("报名参加");
            }
        }
        else {
            activity.applyButton.setClickable(false);
            activity.applyButton.setText("已结束");
        }
        activity.photoImageView.loadImage(memberImg, R.drawable.photo_default, 0, 0.08F, memberId);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        requestSender = new HttpRequester(this);
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_activity_detail);
        // The extra is read only when extras exist and "detail" is non-null; otherwise
        // detailArticle stays null and no detail is ever requested.
        if (this.getIntent().getExtras() != null
                && this.getIntent().getExtras().getSerializable("detail") != null) {
            detailArticle = (AppsArticle) this.getIntent()
                    .getExtras()
                    .getSerializable("detail");
        }

        super.initBackListener(false);
        noDataView = (AppsNoDataView) ViewUtils.getInstance().findView(this, R.id.noDataView);
        containerScrollView = ViewUtils.getInstance().findScrollView(this, R.id.containerScrollView);
        photoImageView = (AppsCacheImageView) ViewUtils.getInstance().findView(this, R.id.photoImageView);
        shareButton = ViewUtils.getInstance().findButton(this, R.id.shareButton);
        applyButton = ViewUtils.getInstance().findButton(this, R.id.applyButton);
        backButton = ViewUtils.getInstance().findButton(this, R.id.backButton);
        titleTextView = ViewUtils.getInstance().findTextView(this, R.id.titleTextView);
        cityTextView = ViewUtils.getInstance().findTextView(this, R.id.cityTextView);
        holdTimeTextView = ViewUtils.getInstance().findTextView(this, R.id.holdTimeTextView);
        holdAddressTextView = ViewUtils.getInstance().findTextView(this, R.id.holdAddressTextView);
        sponsorTextView = ViewUtils.getInstance().findTextView(this, R.id.sponsorTextView);
        phoneTextView = ViewUtils.getInstance().findTextView(this, R.id.phoneTextView);
        joinCountTextView = ViewUtils.getInstance().findTextView(this, R.id.joinCountTextView);
        contentTextView = ViewUtils.getInstance().findTextView(this, R.id.contentTextView);
        phoneLayout = ViewUtils.getInstance().findLinearLayoutAndBindClick(this, R.id.phoneLayout, this);

        // The content stays hidden and the no-data view stays in its loading state until a
        // response is handled; the retry listener lets that view restart loading.
        containerScrollView.setVisibility(View.GONE);
        noDataView.showLoading();
        noDataView.setListener(new ActivityDetailRetryListener(this));

        // One shared listener serves the photo, share, back and apply buttons. The phone row was
        // bound to this activity's onClick above instead.
        final ActivityDetailClickListener clickListener = new ActivityDetailClickListener(this);
        photoImageView.setOnClickListener(clickListener);
        shareButton.setOnClickListener(clickListener);
        backButton.setOnClickListener(clickListener);
        applyButton.setOnClickListener(clickListener);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The load runs only while nothing has been displayed, so coming back after a successful
        // load does not fetch again.
        if (currentArticle == null) {
            loadDetail(true);
        }
    }

    /**
     * 加载活动详情。
     */
    final void loadDetail(final boolean showLoading) {
        if (detailArticle != null) {
            final Map<String, String> params = new HashMap<String, String>();
            params.put("id", detailArticle.getId());
            params.put("memberId", LoginSession.getCurrentMemberId(this));
            // The cache is checked only before the first display. Cached JSON for the same built
            // URL is handed over with fromCache true and showLoading false, and the network
            // request below is sent anyway, so newer data can replace the cached view.
            if (currentArticle == null) {
                final String url =
                        httpRequest.buildUrl("visitor/cms/activity/get.htm", params);
                String json = AppsCacheManager.getInstance().getCachedJson(this, url, "");
                if (AppUtils.isNullOrEmpty(json) == false) {
                    handleDetailResponse(true, url, json, false);
                }
            }
            httpRequest.postForm(
                    new ActivityDetailCallback(this, showLoading),
                    "visitor/cms/activity/get.htm",
                    params,
                    "visitor/cms/activity/get.htm");
        }
    }

    /**
     * 报名
     */
    public final void applyForActivity() {
        // A logged-in member and an idle requestSender are required, so taps during a pending
        // sign-up send nothing. currentArticle must already be set, because its id is sent as
        // activityId.
        if (LoginSession.isLoggedIn(this) && requestSender.isBusy() == false) {
            showLoading2(this, "请稍候...");
            final Map<String, String> params = new HashMap<String, String>();
            params.put("memberId", LoginSession.getCurrentMemberId(this));
            params.put("activityId", currentArticle.getId());
            requestSender.postForm(
                    new ActivityDetailRequestHandler(this),
                    "visitor/cms/activityApply/create.htm",
                    params,
                    "visitor/cms/activityApply/create.htm");
        }
    }

    /**
     * 处理详情请求返回的内容。
     */
    public final void handleDetailResponse(final boolean fromCache,
            final String url,
            final String json,
            final boolean showLoading) {
        // Page parsing runs in the background. ActivityDetailResultCallback also receives url, json and
        // fromCache.
        AsyncTaskRunner.runAsync(
                new ActivityDetailPageLoader(this, json),
                new ActivityDetailResultCallback(this, showLoading, url, json, fromCache));
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Only a successful result for request code 222 is handled. Its "index" extra selects the
        // target: 0 opens the friend list with the current article, 1 opens the share screen, and
        // any other value does nothing.
        if (resultCode == Activity.RESULT_OK && requestCode == 222) {
            final int selectedItem = (Integer) data.getExtras().get("index");
            if (selectedItem == 0) {
                final Intent intent = new Intent(this, CMFriendListActivity.class);
                intent.putExtra("shareType", Constants.twoCode);
                intent.putExtra("shareDataInfo", currentArticle);
                this.startActivity(intent);
            }
            else if (selectedItem == 1) {
                final ArticleManager articleManager = ArticleManager.getInstance(this);
                final String memberId = LoginSession.getCurrentMemberId(this);
                // When no detail has been shown, this falls back to the article ArticleManager
                // holds for the current member id, and returns without sharing if there is none.
                AppsArticle article = currentArticle;
                if (article == null) {
                    article = articleManager.getArticle(memberId);
                    if (article == null) {
                        return;
                    }
                }

                if (article != null) {
                    final Intent intent = new Intent(this, CMShareActivity.class);
                    intent.putExtra("shareTitle", article.getcTitle());
                    // The regex replaces the first "XXXXX" in the template with the title; the
                    // parentheses only form a group. quoteReplacement keeps a $ or \ in the title
                    // literal. For example, the template "Join XXXXX now" with title "A$1" gives
                    // "Join A$1 now".
                    intent.putExtra(
                            "shareContent",
                            Constants.offlineActivityShareText.replaceFirst(
                                    "(XXXXX)",
                                    Matcher.quoteReplacement(article.getcTitle())));
                    intent.putExtra("shareLink", article.getShareLink());
                    final String photoUrl = article.getMemberImg();
                    // shareImage carries the local cached file path of the member image, while
                    // shareImageLink keeps the remote URL it came from.
                    intent.putExtra("shareImage", ImageLoader.cachedFilePath(this, photoUrl));
                    intent.putExtra("shareImageLink", photoUrl);
                    intent.putExtra("memberId", article.getMemberId());
                    this.startActivity(intent);
                }

            }
        }
    }

    @Override
    public void onClick(final View v) {
        // In this class only the phone row is bound here, so a click offers to dial the shown
        // article's contact phone. Nothing happens before an article is shown or when the phone is
        // empty.
        AppUtils.disableViewTemporarily(v);
        if (currentArticle != null) {
            final String phone = currentArticle.getContactPhone();
            if (AppUtils.isNullOrEmpty(phone) == false) {
                final CustomDialogBuilder dialogBuilder = new CustomDialogBuilder(this);
                dialogBuilder.setDefaultTitle();
                dialogBuilder.setMessage("是否拨打电话：" + phone + "？");
                dialogBuilder.setConfirmButton("拨打", new DialPhoneDialogListener(this, phone));
                dialogBuilder.setCancelButton("取消", new ActivityDetailDismissListener(this));
                dialogBuilder.create().show();
            }

        }
    }

}
