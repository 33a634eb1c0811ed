/*
 * Shows one article, found by the "detail" extra's id, with its HTML body, comments, a collect
 * toggle, sharing and reporting. onResume starts loadArticle while no articleData exists.
 * loadArticle renders any cached JSON at once and then posts a fresh request. Every response goes
 * through handleArticleResponse, which runs a background and a foreground callback, and
 * showArticle then fills the views from articleData. Three requesters split the traffic: the
 * inherited httpRequest for the article, commentRequest for comments and collectRequest for
 * collect, uncollect and report. Each one's isBusy check therefore only blocks its own kind of
 * request. onActivityResult routes results from the action menu, report reasons, reload, comment
 * editor and share target.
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
import cn.ralderia.shell.cmke.activity.chat.CMFriendListActivity;
import cn.ralderia.shell.cmke.activity.comment.CMCommentEditActivity;
import cn.ralderia.shell.cmke.activity.resource.CMMediaNewsListActivity;
import cn.ralderia.shell.cmke.config.Constants;
import cn.ralderia.shell.cmke.data.AppsCacheManager;
import cn.ralderia.shell.cmke.data.ArticleManager;
import cn.ralderia.shell.cmke.data.CodeConverter;
import cn.ralderia.shell.cmke.data.LoginSession;
import cn.ralderia.shell.cmke.filters.CMFilterActivity;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.DensityUtils;
import cn.ralderia.shell.cmke.util.HttpRequester;
import cn.ralderia.shell.cmke.util.ImageLoader;
import cn.ralderia.shell.cmke.util.ViewUtils;
import cn.ralderia.shell.cmke.view.AppsCacheImageView;
import cn.ralderia.shell.cmke.view.AppsInsertAdvView;
import cn.ralderia.shell.cmke.view.AppsListView;
import cn.ralderia.shell.cmke.view.AppsNoDataView;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CMStudyDetailActivity extends CMRootActivity implements
		View.OnClickListener {

	AppsNoDataView noDataView;

	private LinearLayout contentLayout;
	private RelativeLayout contentContainerLayout;
	private LinearLayout contentLayout1;
	Button consultorButton;
	Button collectButton, shareButton;

	LinearLayout commentEditLayout, collectLayout, shareLayout;
	LinearLayout moreCommentLayout;
	ProgressBar loadMoreProgressBar;
	LinearLayout sofaLayout;
	private RelativeLayout functionLayout;

	AppsListView commentListView;
	CommentListAdapter commentAdapter;

	private AppsInsertAdvView advView;
	/**
	 * Advert key passed to advView in onCreate. An "advKey" extra overrides it.
	 */
	private String advKey = "news";

	AppsArticle createMoreArticle = AppsArticle.createMoreArticle();

	/**
	 * The article passed in the "detail" extra. Only its id, and its cover image when opened from
	 * media, are read here, while the full loaded article is kept in articleData.
	 */
	private AppsArticle article;
	private String title = "";
	private LinearLayout coverLayout;
	private AppsCacheImageView coverImageView;
	private TextView mediaNameTextView;

	/**
	 * Created in onCreate before super.onCreate, so it is non-null whenever the busy checks below
	 * run.
	 */
	private HttpRequester commentRequest = null;
	private HttpRequester collectRequest = null;

	/**
	 * Null until a response is applied. onResume uses that null to decide whether to load, so
	 * returning from child screens does not refetch.
	 */
	AppsArticle articleData;
	List commentList = new ArrayList();

	boolean isFromNews = false;
	boolean isFromMedia = false;

	private AppsArticle pendingArticle = null;

	/**
	 * Requires articleData to be set, since every field is read from it without null checks. It
	 * loads the body as HTML into the WebView in contentLayout1 and then reveals the content,
	 * function bar and consult button, which onCreate hid.
	 */
	public final void showArticle() {
		String articleTitle = this.articleData.getTitle();
		String content = this.articleData.getContent();
		String publishDate = this.articleData.getPublishDate();
		String mediaName = this.articleData.getMediaName();
		String shownTimes = this.articleData.getBrowseCount();
		String name = "|" + this.articleData.getIsCollected();
		// The collect button's background switches between two drawables on this code from the
		// article's collected field.
		boolean shouldCollect = CodeConverter.isNonNegativeCode(this.articleData
				.getIsCollected());

		TextView titleView = ViewUtils.getInstance().findTextView(
				this.contentLayout1, R.id.detail_title_text_view);
		TextView timeView = ViewUtils.getInstance().findTextView(
				this.contentLayout1, R.id.detail_time_text_view);

		if (shouldCollect) {
			this.collectButton
					.setBackgroundResource(R.drawable.xxy_032);
		} else {
			this.collectButton.setBackgroundResource(R.drawable.xxy_03);
		}

		// nullToEmpty keeps setText from receiving null, and the view is removed entirely when
		// there is no media name.
		this.mediaNameTextView.setText(AppUtils.nullToEmpty(mediaName));
		if (AppUtils.isNullOrEmpty(mediaName)) {
			this.mediaNameTextView.setVisibility(View.GONE);
		} else {
			this.mediaNameTextView.setVisibility(View.VISIBLE);
		}

		WebView webview = ViewUtils.getInstance().findWebView(
				this.contentLayout1);
		WebSettings webSettings = webview.getSettings();

		webSettings.setJavaScriptEnabled(true);
		webSettings.setPluginState(WebSettings.PluginState.ON);
		webSettings.setAllowFileAccess(true);
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setBuiltInZoomControls(false);

		titleView.setText(articleTitle);
		// String.valueOf turns a null date into "null". For example, date null and browse count
		// "12" give "null  阅读 12".
		timeView.setText(new StringBuilder(String.valueOf(publishDate))
				.append("  阅读 ").append(shownTimes).toString());

		// The empty base and history URLs leave the page with no origin, and the body is read as
		// UTF-8 HTML.
		webview.loadDataWithBaseURL("", content, "text/html", "UTF-8", "");

		this.contentLayout.setVisibility(View.VISIBLE);
		this.functionLayout.setVisibility(View.VISIBLE);
		this.consultorButton.setVisibility(View.VISIBLE);

		// Refreshes the comment list and recomputes its height, since the list is expanded inside
		// the scrolling content.
		this.commentAdapter.notifyDataSetChanged();
		this.commentListView.updateHeight();
	}

	/**
	 * Uses request code 111, so a successful edit makes onActivityResult reload the first comment
	 * page.
	 */
	public final void openCommentEditor(String commentKind, String commentId) {
		Intent intent = new Intent(this, CMCommentEditActivity.class);
		intent.putExtra("itype", commentKind);
		intent.putExtra("itypeId", commentId);
		startActivityForResult(intent, 111);
	}

	/**
	 * Does nothing when no article was passed in. The cache is consulted only before any data is
	 * shown, with the built URL as the cache key. The network request is sent whether or not the
	 * cache hit.
	 */
	public final void loadArticle(boolean displayLoadingState) {
		if (this.article != null) {
			String articleId = this.article.getId();

			Map paramsData = new HashMap();
			paramsData.put("id", articleId);
			paramsData.put("memberId", LoginSession.getCurrentMemberId(this));

			if (this.articleData == null) {
				String url = this.httpRequest.buildUrl(
						"visitor/cms/article/get.htm", paramsData);
				AppsCacheManager.getInstance();
				String json = AppsCacheManager.getCachedJson(this, url, "");
				if (!AppUtils.isNullOrEmpty(json)) {
					// Cached JSON is applied with showLoadingHint true and displayLoadingState
					// false. The network reply follows through CommentRequestListener, which
					// carries the caller's displayLoadingState.
					handleArticleResponse(true, url, json, false);
				}
			}

			this.httpRequest.postForm(new CommentRequestListener(this,
					displayLoadingState), "visitor/cms/article/get.htm",
					paramsData, "visitor/cms/article/get.htm");
		}
	}

	/**
	 * Parsing and applying run through AsyncTaskRunner: ArticlePageCallback receives only the raw
	 * JSON, and ArticleLoadCallback also gets the flags and URL.
	 */
	public final void handleArticleResponse(boolean showLoadingHint,
			String url, String resultString, boolean displayLoadingState) {
		ArticlePageCallback bgCallback = new ArticlePageCallback(this, resultString);
		ArticleLoadCallback fgCallback = new ArticleLoadCallback(this,
				displayLoadingState, showLoadingHint, url, resultString);

		AsyncTaskRunner.runAsync(bgCallback, fgCallback);
	}

	/**
	 * Runs only when a member is logged in and no collect or report request is pending. Otherwise
	 * the tap is dropped silently. The argument selects the direction: false creates the
	 * interaction and true deletes it. The delete also sends the value of the collected field as
	 * interationId.
	 */
	public final void toggleCollect(boolean checkCollectState) {
		if (LoginSession.isLoggedIn(this) && !this.collectRequest.isBusy()) {
			showLoading2(this, "请稍候...");

			String collectedItemId = this.articleData.getIsCollected();
			String url = "";
			Map paramsData = new HashMap();

			if (!checkCollectState) {
				url = "visitor/member/interation/create.htm";

				paramsData.put("itypeId", this.articleData.getId());
			} else {
				url = "visitor/member/interation/delete.htm";

				paramsData.put("itypeId", this.articleData.getId());
				paramsData.put("interationId", collectedItemId);
			}

			// Both directions share these fields, including status "1", which separates a collect
			// from a report (status "3") on the same endpoint.
			paramsData.put("memberId", LoginSession.getCurrentMemberId(this));
			paramsData.put("itype", "4");
			paramsData.put("status", "1");

			this.collectRequest.postForm(new CollectRequestListener(this,
					checkCollectState), url, paramsData, url);
		}
	}

	/**
	 * Request codes: 1 is the action menu, 2 is the report reason, 3 is
	 * a reload, 111 is a comment edit and 222 is the share target.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Cancelled or failed results are ignored for every request code.
		if (resultCode == RESULT_OK) {
			if (requestCode == 1) {
				Bundle bundle = data.getExtras();
				int position = bundle.getInt("index");
				if (position == 0) {
					if (this.articleData != null) {
						Intent intent = new Intent(this,
								CMShareActivity.class);
						intent.putExtra("shareTitle", this.articleData.getTitle());
						intent.putExtra("shareContent",
								this.articleData.getMiniContent());
						intent.putExtra("shareLink", this.articleData.getShareLink());
						intent.putExtra("color", 2);
						String shareImageUrl = this.articleData.getCoverImg();
						// Passes both the local cached path and the remote URL of the cover, along
						// with the flags asking the share screen to award score for this article.
						String localImagePath = ImageLoader.cachedFilePath(this,
								shareImageUrl);
						intent.putExtra("shareImage", localImagePath);
						intent.putExtra("shareImageLink", shareImageUrl);
						intent.putExtra("shouldAddScoreAfterShare", true);
						intent.putExtra("shouldAddScoreShareType",
								Constants.codeNumber2);
						intent.putExtra("shouldAddScoreShareId",
								this.articleData.getId());
						startActivity(intent);
					}
				} else if (position == 1) {
					// requireLoginWithFlag must pass before the report-reason chooser opens. Its
					// answer returns under request code 2.
					if ((this.articleData != null)
							&& LoginSession.requireLoginWithFlag(this,
									false)) {
						Intent intent = new Intent(this,
								CMFilterActivity.class);
						intent.putExtra("filter", 19);
						intent.putExtra("radio", false);
						intent.putExtra("title", "选择举报原因");
						intent.putExtra("color", 2);
						startActivityForResult(intent, 2);
					}
				}
			} else if (requestCode == 2) {
				Bundle bundle = data.getExtras();
				String content = bundle.getString("key");
				// Uses the collect requester, so a report is skipped while a collect toggle is
				// still pending, and the reverse also holds.
				if (!this.collectRequest.isBusy()) {
					showLoading2(this, "请稍候...");

					// This uses the same create endpoint as collecting. Collect sends status "1"
					// and a report sends "3", both with the article's id as itypeId.
					String collectedItemId = this.articleData.getId();
					String url = "visitor/member/interation/create.htm";
					Map paramsData = new HashMap();
					paramsData.put("itypeId", collectedItemId);
					paramsData.put("memberId", LoginSession.getCurrentMemberId(this));
					paramsData.put("itype", "4");
					paramsData.put("status", "3");
					paramsData.put("content", content);

					this.collectRequest.postForm(new StudySubmitHttpCallback(this), url,
							paramsData, url);
				}
			} else if (requestCode == 3) {
				loadArticle(false);
			} else if (requestCode == 111) {
				// Reloads page 1 with 10 items per page whenever the comment editor returns OK,
				// unless a comment request is already running.
				if (!this.commentRequest.isBusy()) {
					int currentPage = this.currentPage;
					Map paramsData = new HashMap();
					paramsData.put("pageNum", "1");
					paramsData.put("pageSize", "10");
					paramsData.put("itype", "4");
					paramsData.put("itypeId", this.articleData.getId());
					paramsData.put("memberId", LoginSession.getCurrentMemberId(this));

					this.commentRequest.postForm(new StudyDetailHttpCallback(this),
							"visitor/cms/comment/list.htm", paramsData,
							"visitor/cms/comment/list.htm");
				}
			} else if (requestCode == 222) {
				Bundle bundle = data.getExtras();
				// The result must carry "index" as an Integer: a missing value fails when unboxed.
				int position = (Integer) bundle.get("index");
				if (position == 0) {
					Intent intent = new Intent(this,
							CMFriendListActivity.class);
					intent.putExtra("shareType", Constants.oneCodeAlt);
					intent.putExtra("shareDataInfo", this.articleData);
					startActivity(intent);
				} else if (position == 1) {
					ArticleManager.getInstance(this).shareWithScore(this,
							LoginSession.getCurrentMemberId(this),
							this.articleData);
				}
			}
		}
	}

	@Override
	public void onCancelLoadingDialog() {
		// Marks only the article requester finished. A cancelled dialog leaves comment and collect
		// requests untouched.
		this.httpRequest.markFinished();
	}

	@Override
	public void onClick(View v) {
		AppUtils.disableViewTemporarily(v);
		// Only taps on the media name are handled here, and only after data has loaded. The new
		// article copies the member fields, plus the p-prefixed title and info as its title and
		// info, for the media news list.
		if ((v == this.mediaNameTextView) && (this.articleData != null)) {
			AppsArticle detail = new AppsArticle();
			detail.setMemberId(this.articleData.getMemberId());
			detail.setMemberImg(this.articleData.getMemberImg());
			detail.setTitle(this.articleData.getpTitle());
			detail.setInfo(this.articleData.getpInfo());
			Intent intent = new Intent(this, CMMediaNewsListActivity.class);
			intent.putExtra("detail", detail);
			startActivity(intent);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		this.commentRequest = new HttpRequester(this);
		this.collectRequest = new HttpRequester(this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_detail_study_detail);
		// Each extra is optional. A missing key keeps the field's default, while a present key of
		// the wrong type fails at the cast.
		if (getIntent().getExtras() != null) {
			if (getIntent().getExtras().get("detail") != null) {
				this.article = ((AppsArticle) getIntent().getExtras().getSerializable(
						"detail"));
			}

			if (getIntent().getExtras().get("advKey") != null) {
				this.advKey = ((String) getIntent().getExtras().get("advKey"));
			}

			if (getIntent().getExtras().get("title") != null) {
				this.title = ((String) getIntent().getExtras().get("title"));
			}

			if (getIntent().getExtras().get("isFromNews") != null) {
				this.isFromNews = ((Boolean) getIntent().getExtras().get("isFromNews"))
						.booleanValue();
			}

			if (getIntent().getExtras().get("isFromMedia") != null) {
				this.isFromMedia = ((Boolean) getIntent().getExtras().get("isFromMedia"))
						.booleanValue();
			}
		}

		if (AppUtils.isNullOrEmpty(this.title)) {
			setNavigationBarTitle("资讯详情");
		} else {
			setNavigationBarTitle(this.title);
		}
		initBackListener(false);

		this.noDataView = ((AppsNoDataView) ViewUtils.getInstance().findView(this,
				R.id.noDataView));
		this.contentLayout = ViewUtils.getInstance()
				.findLinearLayout(this, R.id.contentLayout);
		this.contentContainerLayout = ViewUtils.getInstance().findRelativeLayout(this,
				R.id.content_container_layout);
		this.contentLayout1 = ViewUtils.getInstance().findLinearLayout(this,
				R.id.content_layout1);
		this.consultorButton = ViewUtils.getInstance().findButton(this, R.id.consultorButton);

		// Leaves 129dp of bottom padding, converted to pixels, under the scrolling content.
		this.contentContainerLayout
				.setPadding(
						0,
						0,
						0,
						DensityUtils.dipToPx(this, 129.0F));
		this.collectButton = ViewUtils.getInstance().findButton(this, R.id.collectButton);
		this.shareButton = ViewUtils.getInstance().findButton(this, R.id.shareButton);
		this.commentEditLayout = ViewUtils.getInstance().findLinearLayout(this,
				R.id.edtiCommentLayout);
		this.collectLayout = ViewUtils.getInstance().findLinearLayout(this,
				R.id.collectLayout);
		this.shareLayout = ViewUtils.getInstance().findLinearLayout(this, R.id.shareLayout);
		this.moreCommentLayout = ViewUtils.getInstance().findLinearLayout(this,
				R.id.moreCommentLayout);
		this.loadMoreProgressBar = ((ProgressBar) ViewUtils.getInstance().findView(this,
				R.id.loadMoreProgressBar));
		this.sofaLayout = ViewUtils.getInstance().findLinearLayout(this, R.id.sofaLayout);
		this.functionLayout = ViewUtils.getInstance().findRelativeLayout(this,
				R.id.functionLayout);

		this.coverLayout = ViewUtils.getInstance().findLinearLayout(this, R.id.coverLayout);
		this.coverImageView = ((AppsCacheImageView) ViewUtils.getInstance().findView(this,
				R.id.coverImageView));
		ViewUtils.getInstance();
		this.mediaNameTextView = ((TextView) findViewById(R.id.mediaNameTextView));
		this.mediaNameTextView.setOnClickListener(this);

		this.commentListView = ((AppsListView) ViewUtils.getInstance().findView(this,
				R.id.commentListView));
		this.commentListView.setCacheColorHint(Color.parseColor("#000000"));
		this.commentListView.setDivider(null);
		this.commentListView.setDividerHeight(0);
		this.commentListView.setAdapter(this.commentAdapter);
		this.commentListView.setFadingEdgeLength(0);
		this.commentListView.setFocusable(false);
		this.commentListView.setExpanded();

		// The adapter wraps commentList directly, so comment responses that change that list show
		// after notifyDataSetChanged.
		this.commentAdapter = new CommentListAdapter(this, this.commentList);
		this.commentListView.setAdapter(this.commentAdapter);

		this.advView = ((AppsInsertAdvView) ViewUtils.getInstance().findView(this,
				R.id.advView));
		this.advView.requestAdvert(this.advKey);
		// Content and the function bar stay hidden until showArticle reveals them. Only the
		// loading state of noDataView shows meanwhile.
		this.contentLayout.setVisibility(View.GONE);
		this.functionLayout.setVisibility(View.GONE);
		if (this.isFromMedia) {
			this.coverLayout.setVisibility(View.VISIBLE);

			// computeSize is given 320 by 200, and its two results are applied as width and height
			// of the cover image.
			int[] size = AppUtils.computeSize(this, 320.0F,
					200.0F);

			LinearLayout.LayoutParams sizeParams = (LinearLayout.LayoutParams) this.coverImageView
					.getLayoutParams();
			sizeParams.width = size[0];
			sizeParams.height = size[1];
			this.coverImageView.setLayoutParams(sizeParams);
			if (this.article != null) {
				String imageUrl = this.article.getCoverImg();
				this.coverImageView.loadImage(imageUrl,
						0);
			}
		} else {
			this.coverLayout.setVisibility(View.GONE);
		}
		// A single click listener serves the consult, collect and share buttons, the layouts
		// around them, the comment and sofa areas, and the navigation right button.
		this.noDataView.setListener(new StudyDetailRetryListener(this));
		StudyDetailClickListener listener = new StudyDetailClickListener(this);

		consultorButton.setOnClickListener(listener);
		collectButton.setOnClickListener(listener);
		shareButton.setOnClickListener(listener);
		commentEditLayout.setOnClickListener(listener);
		collectLayout.setOnClickListener(listener);
		shareLayout.setOnClickListener(listener);
		sofaLayout.setOnClickListener(listener);
		ViewUtils.getInstance().findViewAndBindClick(this, R.id.nav_rightButton_layout, listener);
	}

	@Override
	public void onResume() {
		super.onResume();
		// The first resume always loads because articleData starts null, and later resumes load
		// only if no response was ever applied.
		if (this.articleData == null) {
			this.noDataView.showLoading();
			loadArticle(true);
		}
	}
}
