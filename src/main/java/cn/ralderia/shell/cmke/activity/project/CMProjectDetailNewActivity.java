package cn.ralderia.shell.cmke.activity.project;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.ralderia.shell.cmke.CMRootActivity;
import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.activity.comment.CMCommentEditActivity;
import cn.ralderia.shell.cmke.activity.news.CommentListAdapter;
import cn.ralderia.shell.cmke.data.AppsCacheManager;
import cn.ralderia.shell.cmke.data.LoginSession;
import cn.ralderia.shell.cmke.data.CodeConverter;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.DensityUtils;
import cn.ralderia.shell.cmke.util.HttpRequester;
import cn.ralderia.shell.cmke.util.ViewUtils;
import cn.ralderia.shell.cmke.view.AppsCacheImageView;
import cn.ralderia.shell.cmke.view.AppsInsertAdvView;
import cn.ralderia.shell.cmke.view.AppsLeftRightPageView;
import cn.ralderia.shell.cmke.view.AppsListView;
import cn.ralderia.shell.cmke.view.AppsNoDataView;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Shows one project's detail, its supporter gallery and its comments. The project comes in as the
 * "detail" extra and is refreshed from visitor/cms/project/get.htm.
 */
public class CMProjectDetailNewActivity extends CMRootActivity {

	AppsArticle article;

	boolean isMyself = false;
	// set by the screens that open this one: paging from a list, and showing a project still under review
	boolean fromList, isFromDelivery, noNeedToShowUnpassed;
	AppsLeftRightPageView leftRightPageView;

	ScrollView containerScrollView;
	AppsNoDataView noDataView;

	AppsCacheImageView logoImageView;
	AppsCacheImageView memberImageView;

	TextView titleTextView;
	TextView featureTextView;
	TextView progressTextView;
	TextView fundTextView;
	TextView demand2TextView;
	TextView isvotedCountTextView;
	TextView placingTextView;
	TextView manifestoTextView;

	TextView areaTextView;
	TextView columnNameTextView;
	TextView contentsTextView;
	TextView superiorityTextView;
	TextView demandTextView;

	Button collectButton;
	Button shareButton;
	Button zanButton;
	Button chatButton;
	Button backButton;
	ImageView supportImageView;

	RelativeLayout functionLayout;
	RelativeLayout zanPeopleLayout;
	LinearLayout shareLayout;
	LinearLayout collectLayout;

	LinearLayout commentEditLayout;
	LinearLayout moreCommentLayout;
	LinearLayout sofaLayout;

	ProgressBar loadMoreProgressBar;
	AppsListView commentListView;

	private AppsInsertAdvView advView;
	HorizontalScrollView supportGalleryScrollView;
	LinearLayout supportGalleryLayout;

	private HttpRequester interactionRequest = null;
	private HttpRequester commentRequest = null;

	// data
	List comments = new ArrayList();
	CommentListAdapter commentAdapter;
	/**
	 * supportViews and supportArticles stay index-aligned, so view i always shows supporter i.
	 */
	List supportViews = new ArrayList();
	List supportArticles = new ArrayList();
	/**
	 * Holds the last loaded detail. While it is null, onResume keeps reloading and loadProject
	 * first tries the cached response.
	 */
	AppsArticle project;

	// fills the views with the project detail and rebuilds the supporter gallery
	static void showProjectDetail(CMProjectDetailNewActivity activity,
			AppsArticle detail, boolean scrollToTop) {

		// Only resets the scroll position when asked, so a refresh does not move a reader who is
		// partway down the page.
		if (scrollToTop) {
			activity.containerScrollView.scrollTo(0, 0);
		}
		if (detail != null) {
			activity.project = detail;
		}

		String progress = CodeConverter.stageToText(detail.getProgress());
		String coverImg = detail.getCoverImg();
		String placing = detail.getPlacing();
		String memberArea = detail.getMemberArea();
		String columnName = detail.getColumnName();
		String isvotedCount = detail.getIsvotedCount();
		String manifesto = detail.getManifesto();
		String memberImg = detail.getMemberImg();
		String feature = detail.getFeature();
		String contents = detail.getContents();
		String demandStr = detail.getDemandStr();
		String superiority = detail.getSuperiority();
		String isIsvoted = detail.getIsIsvoted();
		String memberName = detail.getMemberName();
		String title = detail.getTitle();
		String memberId = detail.getMemberId();
		String isCollected = detail.getIsCollected();
		String ids = detail.getIds();
		String memberImgs = detail.getMemberImgs();
		String fund = detail.getFund();
		String demand2 = detail.getDemand2();
		String demand2Str = detail.getDemand2Str();

		activity.logoImageView.loadImage(coverImg,
				R.drawable.project_default_photo, 0, 0.08F);
		activity.memberImageView.loadMemberImage(memberImg,
				R.drawable.photo_default, 1, 0.04F, memberId);
		activity.titleTextView.setText(title);
		activity.featureTextView.setText(feature);
		activity.progressTextView.setText(progress);
		activity.areaTextView.setText(memberArea);
		activity.columnNameTextView.setText(columnName);
		activity.contentsTextView.setText(contents);
		activity.superiorityTextView.setText(superiority);
		activity.demandTextView.setText(demandStr);
		activity.isvotedCountTextView.setText(String.valueOf(isvotedCount));
		activity.placingTextView.setText(placing);
		activity.manifestoTextView.setText(manifesto);
		activity.fundTextView.setText(CodeConverter.fundAmountToText(fund));
		activity.demand2TextView.setText(demand2Str);

		// A missing or non-numeric flag parses to -1 and counts as not voted. Any positive number
		// selects the voted background.
		if (AppUtils.toInteger(isIsvoted, -1).intValue() > 0) {
			activity.zanButton
					.setBackgroundResource(R.drawable.apps_base_project_supprot_button_selector2);
		} else {
			activity.zanButton
					.setBackgroundResource(R.drawable.apps_base_project_supprot_button_selector);
		}

		// Uses the same rule as the vote flag: only a positive number shows the collected icon.
		if (AppUtils.toInteger(isCollected, -1).intValue() > 0) {
			activity.collectButton.setBackgroundResource(R.drawable.xxy_032);
		} else {
			activity.collectButton.setBackgroundResource(R.drawable.xxy_03);
		}

		// supporter ids and photos come as parallel comma separated lists
		List list = new ArrayList();
		// Ids and photos pair by position, and the id list sets how many supporters there are. For
		// example, ids "12,34" with photos "a.jpg,b.jpg" give supporter 12 with a.jpg and
		// supporter 34 with b.jpg. If either list is empty, the gallery is left empty.
		if (!AppUtils.isNullOrEmpty(ids) && !AppUtils.isNullOrEmpty(memberImgs)) {
			String[] idArray = ids.split("[,]");
			String[] imgArray = memberImgs.split("[,]");
			if (idArray != null && imgArray != null) {
				for (int i = 0; i < idArray.length; i++) {
					AppsArticle supporter = new AppsArticle();
					supporter.setMemberId(idArray[i]);
					supporter.setMemberImg(i < imgArray.length ? imgArray[i] : "");
					list.add(supporter);
				}
			}
		}

		// The list is replaced, not appended to, so showing the detail again does not duplicate
		// supporters.
		activity.supportArticles.clear();
		activity.supportArticles.addAll(list);

		activity.supportViews.clear();
		for (int i = 0; i < activity.supportViews.size(); i++) {
			View view = (View) activity.supportViews.get(i);
			activity.supportGalleryLayout.removeView(view);
		}

		// Inflates one cell per supporter. Each cell's listener captures its own supporter, so a
		// tap opens the right member.
		for (int i = 0; i < activity.supportArticles.size(); i++) {
			AppsArticle supporter = (AppsArticle) activity.supportArticles.get(i);
			View view = LayoutInflater.from(activity).inflate(
					R.layout.adapter_project_support_list_cell, null);
			activity.supportViews.add(view);
			view.setOnClickListener(new ProjectDetailResourceClickListener(activity,
					supporter));
		}

		// Clears any cells left by an earlier call before the fresh ones are added.
		activity.supportGalleryLayout.removeAllViews();
		for (int i = 0; i < activity.supportViews.size(); i++) {
			AppsArticle supporter = (AppsArticle) activity.supportArticles.get(i);
			View view = (View) activity.supportViews.get(i);
			activity.supportGalleryLayout.removeView(view);
			// Each cell is a fixed 50dp wide and wraps its height. For example, 8 supporters take
			// 400dp, and the horizontal scroll view scrolls once that exceeds the screen.
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					DensityUtils.dipToPx(activity, 50.0F),
					LinearLayout.LayoutParams.WRAP_CONTENT);
			activity.supportGalleryLayout.addView(view, layoutParams);
			String supporterId = supporter.getMemberId();
			String supporterImg = supporter.getMemberImg();
			((AppsCacheImageView) view.findViewById(R.id.photoImageView))
					.loadMemberImage(supporterImg, R.drawable.photo_default, i,
							0.5F, supporterId);
		}

		// Hides the header and the strip together when there are no supporters, so no empty label
		// is shown.
		if (activity.supportArticles.size() == 0) {
			activity.zanPeopleLayout.setVisibility(View.GONE);
			activity.supportGalleryScrollView.setVisibility(View.GONE);
		} else {
			activity.zanPeopleLayout.setVisibility(View.VISIBLE);
			activity.supportGalleryScrollView.setVisibility(View.VISIBLE);
		}
		// onCreate hides this bar, so it first appears once a detail has been shown.
		activity.functionLayout.setVisibility(View.VISIBLE);
	}

	/**
	 * Does nothing without the "detail" extra. cachePlaying is passed on to the request listener
	 * unchanged.
	 */
	final void loadProject(boolean cachePlaying) {

		if (article != null) {

			String projectId = article.getProjectId();

			Map params = new HashMap();

			params.put("projectId", projectId);

			params.put("memberId", LoginSession.getCurrentMemberId(this));

			params.put("memberType", LoginSession.getCurrentMemberType(this));

			params.put("projectMemberId", article.getMemberId());

			final boolean _cachePlaying = cachePlaying;

			// The cache is read only before the first successful load. The key is the full URL
			// built from the endpoint and params, so each project and member gets its own entry.
			if (project == null) {

				// try to find cached json string first
				String cacheKey = httpRequest
						.buildUrl("visitor/cms/project/get.htm", params);

				String cachedJson = AppsCacheManager.getInstance()
						.getCachedJson(this, cacheKey, "");

				if (!AppUtils.isNullOrEmpty(cachedJson)) {

					// Cached content is shown without a loading indicator, so the page appears at
					// once while the network request below runs.
					this.loadProjectData(true, cacheKey, cachedJson, false);
				}
			}

			// post the request
			httpRequest.postForm(new ProjectDetailLoadListener(this,
					_cachePlaying), "visitor/cms/project/get.htm", params,
					"visitor/cms/project/get.htm");
		}

	}

	/**
	 * which 1 loads the previous project, 2 the next one, 0 the current one again.
	 */
	final void loadProjectData(boolean cachePlaying, int which) {
		if (article != null && project != null && which != 0) {
			article.setProjectId(which == 1 ? project.getPrevious() : project.getNext());
		}
		loadProject(cachePlaying);
	}

	/**
	 * Parsing runs through AsyncTaskRunner off the caller's thread. The result listener gets the
	 * URL and raw body, so it can handle the parsed detail and the cache entry.
	 */
	public final void loadProjectData(boolean cachePlaying, String currentUrl,
			String responseBody, boolean showLoading) {

		AsyncTaskRunner.runAsync(new ProjectDetailV32ArticleParser(this,
				responseBody), new ProjectDetailV32ResultListener(this,
				showLoading, currentUrl, responseBody, cachePlaying));
	}

	/**
	 * Ignored when logged out or while an earlier interaction request is still pending, which
	 * stops double submits from repeated taps.
	 */
	public final void toggleInteraction(int status_, boolean cancel) {

		if (!LoginSession.isLoggedIn(this) || interactionRequest.isBusy()) {
			return;
		}

		showLoading2(this, "请稍候...");

		// The delete call sends the project's isCollected value as interationId, so cancelling
		// depends on the loaded detail carrying that value.
		String collectId = project.getIsCollected();

		final String finalUrl;
		Map params = new HashMap();
		if (cancel) {
			finalUrl = "visitor/member/interation/delete.htm";

			params.put("itypeId", project.getProjectId());

			params.put("interationId", collectId);

		} else {
			finalUrl = "visitor/member/interation/create.htm";
			params.put("itypeId", project.getProjectId());
		}
		params.put("memberId", LoginSession.getCurrentMemberId(this));
		params.put("itype", "1");
		params.put("status", String.valueOf(status_));

		final int status = status_;
		interactionRequest.postForm(new ProjectDetailActionRequestListener(this,
				status, cancel), finalUrl, params, finalUrl);
	}

	/**
	 * Request code 111 is the one onActivityResult matches to reload comments.
	 */
	public final void openCommentEditor(String itype, String itypeId) {

		Intent i = new Intent(this, CMCommentEditActivity.class);
		i.putExtra("itype", itype);
		i.putExtra("itypeId", itypeId);
		i.putExtra("title", "提提建议");
		this.startActivityForResult(i, 111);

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		// Only a successful return from the editor triggers a reload. Cancelling the editor leaves
		// the comment list unchanged.
		if (resultCode == RESULT_OK) switch (requestCode) {

		case 111:
			// If a comment request is already in flight, nothing new is sent, and the new comment
			// appears only when the list is next fetched.
			if (!commentRequest.isBusy()) {
				Map params = new HashMap();
				// Always asks for the first page of 10 comments, so the newest comment is fetched
				// after posting.
				params.put("pageNum", String.valueOf(1));
				params.put("pageSize", "10");
				params.put("itype", "1");
				params.put("itypeId", project.getProjectId());
				params.put("memberId", LoginSession.getCurrentMemberId(this));
				commentRequest.postForm(
						new ProjectPageListRequestCallback(this), "visitor/cms/comment/list.htm",
						params, "visitor/cms/comment/list.htm");
			}
			break;

		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// toggleInteraction and onActivityResult call isBusy on these requesters without checking
		// for null, so both must exist before any click or result can arrive.
		this.interactionRequest = new HttpRequester(this);
		this.commentRequest = new HttpRequester(this);

		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_project_new_detail_v32);

		// Both extras are optional. Without "detail", article stays null and no load is ever sent.
		// Without "isMyself", the flag stays false.
		if (this.getIntent().getExtras() != null) {
			if (this.getIntent().getExtras().getSerializable("detail") != null)
				this.article = (AppsArticle) this.getIntent().getExtras()
						.getSerializable("detail");
			if (this.getIntent().getExtras().get("isMyself") != null) {
				isMyself = (Boolean) this.getIntent().getExtras()
						.get("isMyself");
			}
		}
		fromList = getIntent().getBooleanExtra("fromList", false);
		isFromDelivery = getIntent().getBooleanExtra("isFromDelivery", false);
		noNeedToShowUnpassed = getIntent().getBooleanExtra("noNeedToShowUnpassed", false);

		this.initBackListener(false);

		/************************** UI INIT **********************************/

		noDataView = (AppsNoDataView) ViewUtils.getInstance().findView(this, R.id.noDataView);
		containerScrollView = ViewUtils.getInstance().findScrollView(this,
				R.id.containerScrollView);

		logoImageView = (AppsCacheImageView) ViewUtils.getInstance().findView(this, R.id.logoImageView);
		memberImageView = (AppsCacheImageView) ViewUtils.getInstance().findView(this, R.id.memberImageView);
		titleTextView = ViewUtils.getInstance().findTextView(this, R.id.titleTextView);
		featureTextView = ViewUtils.getInstance().findTextView(this, R.id.featureTextView);
		progressTextView = ViewUtils.getInstance().findTextView(this, R.id.progressTextView);
		fundTextView = ViewUtils.getInstance().findTextView(this, R.id.fundTextView);

		demand2TextView = ViewUtils.getInstance().findTextView(this, R.id.demand2TextView);
		areaTextView = ViewUtils.getInstance().findTextView(this, R.id.areaTextView);
		columnNameTextView = ViewUtils.getInstance().findTextView(this,
				R.id.columnNameTextView);

		contentsTextView = ViewUtils.getInstance().findTextView(this, R.id.contentsTextView);
		superiorityTextView = ViewUtils.getInstance().findTextView(this,
				R.id.superiorityTextView);
		demandTextView = ViewUtils.getInstance().findTextView(this, R.id.demandTextView);
		isvotedCountTextView = ViewUtils.getInstance().findTextView(this,
				R.id.isvotedCountTextView);
		placingTextView = ViewUtils.getInstance().findTextView(this, R.id.placingTextView);
		manifestoTextView = ViewUtils.getInstance().findTextView(this, R.id.manifestoTextView);

		zanButton = ViewUtils.getInstance().findButton(this, R.id.zanButton);
		chatButton = ViewUtils.getInstance().findButton(this, R.id.chatButton);
		collectButton = ViewUtils.getInstance().findButton(this, R.id.collectButton);
		shareButton = ViewUtils.getInstance().findButton(this, R.id.shareButton);
		backButton = ViewUtils.getInstance().findButton(this, R.id.backButton);
		supportImageView = ViewUtils.getInstance().findImageView(this, R.id.supportImageView);

		functionLayout = ViewUtils.getInstance().findRelativeLayout(this, R.id.functionLayout);
		zanPeopleLayout = ViewUtils.getInstance().findRelativeLayout(this,
				R.id.zanPeopleLayout);

		shareLayout = ViewUtils.getInstance().findLinearLayout(this, R.id.shareLayout);
		collectLayout = ViewUtils.getInstance().findLinearLayout(this, R.id.collectLayout);

		commentEditLayout = ViewUtils.getInstance().findLinearLayout(this,
				R.id.edtiCommentLayout);
		moreCommentLayout = ViewUtils.getInstance().findLinearLayout(this,
				R.id.moreCommentLayout);

		loadMoreProgressBar = (ProgressBar) ViewUtils.getInstance().findView(this, R.id.loadMoreProgressBar);

		sofaLayout = ViewUtils.getInstance().findLinearLayout(this, R.id.sofaLayout);

		commentListView = (AppsListView) ViewUtils.getInstance().findView(this, R.id.commentListView);

		commentListView.setCacheColorHint(Color.parseColor("#000000"));
		commentListView.setDivider(null);
		commentListView.setDividerHeight(0);
		commentListView.setAdapter(commentAdapter);
		commentListView.setFadingEdgeLength(0);
		commentListView.setFocusable(false);
		commentListView.setExpanded();
		// The adapter is built over the comments field itself, so the list view reads from that
		// same list.
		commentAdapter = new CommentListAdapter(this, comments);
		commentListView.setAdapter(commentAdapter);

		// The content stays hidden behind the loading view until the first detail arrives.
		this.containerScrollView.setVisibility(View.GONE);

		this.noDataView.showLoading();

		advView = (AppsInsertAdvView) ViewUtils.getInstance().findView(this, R.id.advView);
		this.advView.requestAdvert("project");

		supportGalleryScrollView = (HorizontalScrollView) ViewUtils.getInstance().findView(
				this, R.id.supportGalleryScrollView);
		supportGalleryLayout = ViewUtils.getInstance().findLinearLayout(this,
				R.id.supportGalleryLayout);
		this.functionLayout.setVisibility(View.GONE);
		if (fromList) {
			leftRightPageView = (AppsLeftRightPageView) ViewUtils.getInstance().findView(this, R.id.leftRightPageView);
			leftRightPageView.setScrollView(containerScrollView);
			leftRightPageView.setPageListener(new ProjectDetailPagerListener(this));
		}

		/************************* bind events ************************************/

		noDataView.setListener(new ProjectDetailReloadListener(this));

		ProjectDetailNewClickListener clickListener = new ProjectDetailNewClickListener(
				this);

		collectLayout.setOnClickListener(clickListener);
		chatButton.setOnClickListener(clickListener);
		zanButton.setOnClickListener(clickListener);
		collectButton.setOnClickListener(clickListener);
		supportImageView.setOnClickListener(clickListener);
		memberImageView.setOnClickListener(clickListener);
		shareButton.setOnClickListener(clickListener);
		logoImageView.setOnClickListener(clickListener);
		backButton.setOnClickListener(clickListener);
		commentEditLayout.setOnClickListener(clickListener);
		this.sofaLayout.setOnClickListener(clickListener);
		this.shareLayout.setOnClickListener(clickListener);
	}

	/**
	 * Loads only while no detail is held, so returning from the comment editor does not reload the
	 * whole project. This is also where the first load starts after onCreate.
	 */
	public void onResume() {
		super.onResume();
		if (this.project == null) {
			this.loadProject(true);
		}
	}
}
