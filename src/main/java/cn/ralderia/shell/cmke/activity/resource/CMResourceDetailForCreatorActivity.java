/*
 * Shows another member's profile page: identity, contact details, a list of cases, counts of
 * related content, and tags that can be applied to that member. onCreate reads the intent extras,
 * binds the views and calls loadMemberDetail. That method may first render a cached JSON reply
 * through parseDetail, then posts to the server. parseDetail hands the reply to an async loader
 * whose callback leads to showDetail, which fills the views and stores the shown member in
 * article. The click handlers, tag callbacks and changeFollowState all read that article
 * afterwards.
 */
package cn.ralderia.shell.cmke.activity.resource;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.ralderia.shell.cmke.CMRootActivity;
import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.activity.CMBrowsePhotoActivity;
import cn.ralderia.shell.cmke.activity.chat.CMChatActivity;
import cn.ralderia.shell.cmke.activity.dynamic.CMDynamicActivity;
import cn.ralderia.shell.cmke.activity.project.CMProjectDetailNewActivity;
import cn.ralderia.shell.cmke.activity.session.CMActivityMineListActivity;
import cn.ralderia.shell.cmke.activity.tie.CMTieMineActivity;
import cn.ralderia.shell.cmke.data.ArticleManager;
import cn.ralderia.shell.cmke.data.AppsCacheManager;
import cn.ralderia.shell.cmke.data.CodeConverter;
import cn.ralderia.shell.cmke.data.LoginSession;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.HttpRequester;
import cn.ralderia.shell.cmke.util.ViewUtils;
import cn.ralderia.shell.cmke.view.AppsCacheImageView;
import cn.ralderia.shell.cmke.view.AppsNoDataView;
import cn.ralderia.shell.cmke.view.CMTagView;
import cn.ralderia.shell.cmke.view.CustomDialogBuilder;
import cn.ralderia.shell.cmke.view.TagCallback;
import cn.ralderia.shell.cmke.view.ToastHelper;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CMResourceDetailForCreatorActivity extends CMRootActivity implements View.OnClickListener, TagCallback {

	/**
	 * Member whose memberId drives the detail request. It comes from the "detail" extra, and while
	 * it is null loadMemberDetail sends nothing.
	 */
	private AppsArticle detailArticle;
	
	/**
	 * Member currently shown. It starts from the optional "detailArticle" extra and is replaced by
	 * each showDetail call. When the extra is present, the cached-reply shortcut in
	 * loadMemberDetail is skipped.
	 */
	AppsArticle article;
	
	AppsNoDataView noDataView;
	private ScrollView containerScrollView;
	private AppsCacheImageView photoImageView;
	private ImageView 	sexImageView;
	
	private LinearLayout chatLayout;
	private LinearLayout collectLayout;
	private LinearLayout shareLayout;
	TextView collectTextView;
	
	private TextView	cityTextView;
	private TextView 	memberNameTextView;
	private TextView 	companyTextView;
	private TextView 	scoreTextView;
	private TextView 	lvTextView;
	private TextView phoneTextView;
	private TextView emailTextView;
	private TextView whoTextView;
	private TextView advantageTextView;
	private TextView schoolTextView;
	private TextView expTextView;
	
	private RelativeLayout dynamicLayout;
	private RelativeLayout projectLayout;
	private RelativeLayout tieLayout;
	private RelativeLayout activityLayout;
	
	private TextView dynamicCountTextView;
	private TextView projectCountTextView;
	private TextView tieCountTextView;
	private TextView activityCountTextView;
	
	private TextView 		descTextView;
	private LinearLayout 	descTitleLayout;
	private LinearLayout 	bottomLayout;
	private RelativeLayout casesTitleLayout;
	private LinearLayout casesContainerLayout;
	private TextView noCasesTipTextView;
	CMTagView tagView;
	/**
	 * Tag clicks and tag creation use their own requester, so they check busy state separately
	 * from the inherited httpRequest that loads the profile.
	 */
	private HttpRequester tagHttpHelper = null;
	private HttpRequester tagRequestHelper = null;
	
	/**
	 * When set from the extra, the chat button closes this screen instead of opening a new chat.
	 */
	private boolean fromChat = false;
	/**
	 * When true, the competitiveness-score gate before chatting with an investor is skipped.
	 */
	private boolean fromService = false;
	
	private String isFromTie = "";	//标识是否从贴列表中点击进来
	private String tieColumnName = "";//专栏名称
	
	private BroadcastReceiver receiver;
	
	public CMResourceDetailForCreatorActivity() {
		// The receiver is built in the constructor and holds a reference to this activity.
		receiver = new ArticleRefreshReceiver(this);
	}
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_resource_detail_for_creator);		
		tagHttpHelper = new HttpRequester(this);
		tagRequestHelper = new HttpRequester(this);
		
		//取出传过来的参数
		Bundle bundle  = getIntent().getExtras();
		// Each extra is read only when present, so missing keys leave the field defaults in place:
		// false, an empty string, or null.
		if (bundle != null) {
			if (bundle.getSerializable("detailArticle") != null) {
				this.article = (AppsArticle)bundle.getSerializable("detailArticle");
			}
			if (bundle.getSerializable("detail") != null) {
				this.detailArticle = (AppsArticle)bundle.getSerializable("detail");
			}
			if (bundle.get("fromChat") != null) {
				this.fromChat = (Boolean)bundle.get("fromChat");
			}
			if (bundle.get("fromService") != null) {
				this.fromService = (Boolean)bundle.get("fromService");
			}
			if (bundle.get("isFromTie") != null) {//从贴列表点击进来的
				this.isFromTie = (String)bundle.get("isFromTie");
			}
			if (bundle.get("tieColumnName") != null) {//专栏名称
				this.tieColumnName = (String)bundle.get("tieColumnName");
			}
		}
		
		// 初始化返回事件
		initBackListener(false);
		noDataView = (AppsNoDataView) ViewUtils.getInstance().findView(this, R.id.noDataView);
		containerScrollView = ViewUtils.getInstance().findScrollView(this, R.id.containerScrollView);
		photoImageView = (AppsCacheImageView) ViewUtils.getInstance().findView(this, R.id.detail_photo_image_view);
		chatLayout = ViewUtils.getInstance().findLinearLayoutAndBindClick(this, R.id.chatLayout, this);
		collectLayout = ViewUtils.getInstance().findLinearLayoutAndBindClick(this, R.id.collectLayout, this);
		shareLayout = ViewUtils.getInstance().findLinearLayoutAndBindClick(this, R.id.shareLayout, this);
		collectTextView = ViewUtils.getInstance().findTextView(this, R.id.collectTextView);
		cityTextView = ViewUtils.getInstance().findTextView(this, R.id.cityTextView);
		memberNameTextView = ViewUtils.getInstance().findTextView(this, R.id.memberNameTextView);
		companyTextView = ViewUtils.getInstance().findTextView(this, R.id.companyTextView);
		scoreTextView = ViewUtils.getInstance().findTextView(this, R.id.scoreTextView);
		lvTextView = ViewUtils.getInstance().findTextView(this, R.id.lvTextView);
		sexImageView = ViewUtils.getInstance().findImageView(this, R.id.sexImageView);
		phoneTextView = ViewUtils.getInstance().findTextView(this, R.id.phoneTextView);
		emailTextView = ViewUtils.getInstance().findTextView(this, R.id.emailTextView);
		whoTextView = ViewUtils.getInstance().findTextView(this, R.id.whoTextView);
		advantageTextView = ViewUtils.getInstance().findTextView(this, R.id.advantageTextView);
		schoolTextView = ViewUtils.getInstance().findTextView(this, R.id.schoolTextView);
		expTextView = ViewUtils.getInstance().findTextView(this, R.id.expTextView);
		dynamicLayout = ViewUtils.getInstance().findRelativeLayoutAndBindClick(this, R.id.dynamicLayout, this);
		projectLayout = ViewUtils.getInstance().findRelativeLayoutAndBindClick(this, R.id.projectLayout, this);
		tieLayout = ViewUtils.getInstance().findRelativeLayoutAndBindClick(this, R.id.tieLayout, this);
		activityLayout = ViewUtils.getInstance().findRelativeLayoutAndBindClick(this, R.id.activityLayout, this);
		dynamicCountTextView = ViewUtils.getInstance().findTextView(this, R.id.dynamicCountTextView);
		projectCountTextView = ViewUtils.getInstance().findTextView(this, R.id.projectCountTextView);
		tieCountTextView = ViewUtils.getInstance().findTextView(this, R.id.tieCountTextView);
		activityCountTextView = ViewUtils.getInstance().findTextView(this, R.id.activityCountTextView);
		descTextView = ViewUtils.getInstance().findTextView(this, R.id.descTextView);
		descTitleLayout = ViewUtils.getInstance().findLinearLayout(this, R.id.descTitleLayout);
		bottomLayout = ViewUtils.getInstance().findLinearLayout(this, R.id.bottomLayout);
		casesTitleLayout = ViewUtils.getInstance().findRelativeLayout(this, R.id.casesTitleLayout);
		casesContainerLayout = ViewUtils.getInstance().findLinearLayout(this, R.id.casesContainerLayout);
		noCasesTipTextView = ViewUtils.getInstance().findTextView(this, R.id.noCasesTipTextView);
		tagView = (CMTagView) ViewUtils.getInstance().findView(this, R.id.tagView);
		// This activity receives the tag view's selection and "more" callbacks, which go to
		// onArticleSelected and onMoreSelected.
		tagView.setOnTagChangeListener(this);
		tagView.setShowAddTag(true);
		// The content and the bottom bar stay hidden with a loading indicator until showDetail
		// gets a non-null member and makes them visible.
		containerScrollView.setVisibility(View.GONE);
		bottomLayout.setVisibility(View.GONE);
		noDataView.showLoading();
		noDataView.setListener(new CreatorRefreshHandler(this));
		photoImageView.setOnClickListener(this);
		// Passes true because the first load starts from onCreate.
		loadMemberDetail(true);
		
	}
	
	/**
	 * 加载用户详细信息
	 */
	public final void loadMemberDetail(boolean inSubThread) {
		// Nothing is sent without a detailArticle, or while the shared requester is still busy
		// with an earlier call.
		if(detailArticle != null && !httpRequest.isBusy()) {
			// "id" is the viewed member and "memberId" is the logged-in member. The server
			// therefore answers relative to the viewer, for example with friend and isCollected.
			String memberId = detailArticle.getMemberId();
			
			Map<String, String> params = new HashMap<String, String>();
			params.put("id", memberId);
			params.put("memberId", LoginSession.getCurrentMemberId(this));
			if (!AppUtils.isNullOrEmpty(this.isFromTie)) {//从贴列表点击进来时传过去
				params.put("isFromTie", this.isFromTie);
				params.put("columnName", this.tieColumnName);
			}
			
			// With no member passed in, a cached reply is parsed first so the page can show before
			// the network answers. The fresh request below is sent anyway.
			if(article == null) {
				// The built URL with its parameters serves as the cache lookup key and is passed
				// on to parseDetail.
				String json = httpRequest.buildUrl("v32/visitor/member/get.htm", params);
				String result = AppsCacheManager.getInstance().getCachedJson(this, json, "");
				
				if(!AppUtils.isNullOrEmpty(result)) {
					// Cached data is parsed with inSubThread false, while the network handler gets
					// the flag the caller passed.
					parseDetail(json, result, false);
				}
			}
			
			httpRequest.postForm(new CreatorDetailResponseHandler(this, inSubThread), "v32/visitor/member/get.htm", params, "v32/visitor/member/get.htm");			
		}		
	}
	
	/**
	 * 解析用户详细信息，并刷新
	 */
	public final void parseDetail(final String params, final String result, final boolean inSubThread) {
		// The loader parses result off the UI thread, and the callback receives the same params,
		// result and flag afterwards.
		AsyncTaskRunner.runAsync(new CreatorPageListLoader(this, result), new CreatorArticleLoadedCallback(this, inSubThread, params, result));
	}
	
	/**
	 * Does nothing when article is null, so the page keeps its loading state. tags takes priority
	 * over the "tags" entry in assists.
	 */
	public final void showDetail(AppsArticle article, Map<String, Object> assists, final List<AppsArticle> tags) {
		
		if(article != null) {
			containerScrollView.setVisibility(View.VISIBLE);
			bottomLayout.setVisibility(View.VISIBLE);
			
			// Stored so the click handlers, changeFollowState and the tag requests act on the
			// member now shown.
			this.article = article;
			
			String memberId = article.getMemberId();
			String memberType = article.getMemberType();
			String memberName = article.getMemberName();
			String memberArea = article.getMemberArea();
			String memberImg = article.getMemberImg();
			
			// Only friend == 1 unlocks the phone and email texts further down.
			int friend = AppUtils.toInteger(article.getFriend());
			int sex = AppUtils.toInteger(article.getSex());
			
			int sexImg = R.drawable.sex_cyxx_00;
			if(sex == 1) {
				sexImg = R.drawable.sex_cyxx_00;
			} else {
				sexImg = R.drawable.sex_cyxx_002;
			}
			// Integral defaults to 0 and is clamped at 0. For example "-5" becomes "0", and "120"
			// stays "120".
			int tempIntegral = AppUtils.toInteger(article.getIntegral(), 0);
			if (tempIntegral < 0) {
				tempIntegral = 0;
			}
			String integral = tempIntegral + "";
			String company = article.getCompany();
			// The job text prefers geteJobStr and falls back to getJob only when that is null or
			// empty.
			String job = article.geteJobStr();
			if(AppUtils.isNullOrEmpty(job)) {
				job = article.getJob();
			}
			
			String phone = article.getPhone();
			String email = article.getEmail();
			
			String schoolName = article.getSchoolName();
			String ptype = article.getPtype();
			String experience = article.getExperience();
			String categoryStr = article.getCategorysStr();
			String after = article.getProjectName();
			int dynamicCount = AppUtils.toInteger(this.article.getDynamicCount(), 0);
			int tieCount = AppUtils.toInteger(this.article.getTieCount(), 0);
			int activityCount = AppUtils.toInteger(this.article.getActivityCount(), 0);
			String desc = this.article.getContent();
			String lv = this.article.getLv();
			String cases = this.article.getCases();
			
			// A positive isCollected means the viewer already follows this member, which selects
			// the label. A friend's label is set again further down.
			if (AppUtils.toInteger(this.article.getIsCollected()) > 0) {
				this.collectTextView.setText("已关注");
			} else {
				this.collectTextView.setText("加为好友");
			}
			String subFix = "";
			if (!AppUtils.isNullOrEmpty(company)) {
				subFix = AppUtils.nullToEmpty(company);
			}
			if (!AppUtils.isNullOrEmpty(subFix)) {
				if (AppUtils.isNullOrEmpty(subFix)) {
					if (!AppUtils.isNullOrEmpty(job)) {
						subFix =  AppUtils.nullToEmpty(job);
					}
				} else {
					if (!AppUtils.isNullOrEmpty(job)) {
						subFix =  subFix + "·" + AppUtils.nullToEmpty(job);
					}
				}
			}
			if (AppUtils.isNullOrEmpty(subFix)) {
				companyTextView.setVisibility(View.GONE);
			} else {
				companyTextView.setVisibility(View.VISIBLE);
			}
			
			// For friends the phone number is shown. The email text is written only for members of
			// type "1", and in every other case it keeps whatever text it had.
			if(friend == 1) {
				phoneTextView.setText("手机：" + AppUtils.nullToEmpty(phone));
				
				if(AppUtils.isEqualTrimmed(memberType, "1")) {
					emailTextView.setText(AppUtils.nullToEmpty(email));
				}
				
				collectTextView.setText("已为好友");
			} else {
				phoneTextView.setText("手机：" + "仅好友可见");
				
				if(AppUtils.isEqualTrimmed(memberType, "1")) {
					emailTextView.setText("仅好友可见");
				}
			}			
			
			// Example: lv "3" with integral 120 gives "LV3 竞争力：120". The same clamped integral
			// also goes into scoreTextView.
			lvTextView.setText("LV" + lv + " 竞争力：" + integral);
			memberNameTextView.setText(memberName);
			companyTextView.setText(subFix);
			
			scoreTextView.setText(integral);
			
			cityTextView.setText(memberArea);
			
			sexImageView.setBackgroundResource(sexImg);
			
			photoImageView.loadImage(memberImg, R.drawable.photo_default, 0, 0.5f, memberId);
			// An empty description hides its title and text and clears the text, so a blank block
			// is not left over from an earlier render.
			if(AppUtils.isNullOrEmpty(desc)) {
				descTitleLayout.setVisibility(View.GONE);
				descTextView.setVisibility(View.GONE);
				descTextView.setText("");
			} else {
				descTitleLayout.setVisibility(View.VISIBLE);
				descTextView.setVisibility(View.VISIBLE);
				descTextView.setText(AppUtils.nullToEmpty(desc));
			}
			
			// Rows are removed first so that a second render, for example cached data followed by
			// the network reply, does not duplicate them.
			casesContainerLayout.removeAllViews();
			//每条案例之间以"##~##"分隔，案例内各项以"~~#~~"分隔
			String[] cs = AppUtils.isNullOrEmpty(cases) ? null : cases.split("##~##");
			boolean noCasesTip = true;
			if (cs != null) {
				for (int i = 0; i < cs.length; i++) {
					
					String crow = cs[i];
					String[] arr = crow.split("~~#~~");
					if (arr != null) {
						String casesName = "";
						String casesSchool = "";
						String casesGraduate = "";
						if (arr.length > 0) {
							casesName = arr[0];
						}
						if (arr.length > 1) {
							casesSchool = arr[1];
						}
						if (arr.length > 3) {
							casesGraduate = arr[3];
						}
						String casesRow = casesGraduate + " " + casesName + "·" + casesSchool;
						
						//追加行
						View headView = LayoutInflater.from(this).inflate(R.layout.view_for_cases, null);
						ViewUtils.getInstance().findTextView(headView, R.id.contentTextView).setText(casesRow);
						LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
						casesContainerLayout.addView(headView,lp);
					}
					// Any non-null split array has at least one element, so reaching here means
					// the tip gets hidden.
					noCasesTip = false;
				}
			} else {
				noCasesTip = true;
			}
			if (noCasesTip) {
				noCasesTipTextView.setVisibility(View.VISIBLE);
			} else {
				noCasesTipTextView.setVisibility(View.GONE);
			}
			
			//设置动态、路演、贴、活动的数量
			if (dynamicCount <= 0) {
				dynamicCount = 0;
			}
			this.dynamicCountTextView.setText(dynamicCount + "条");
			if (tieCount <= 0) {
				tieCount = 0;
			}
			this.tieCountTextView.setText(tieCount + "张");
			if (activityCount <= 0) {
				activityCount = 0;
			}
			this.activityCountTextView.setText(activityCount + "张");
			
			// There is no project count field. A non-empty project name counts as exactly one
			// project, and an empty one hides the row.
			if (!AppUtils.isNullOrEmpty(after)) {
				this.projectCountTextView.setText("1项");
				this.projectLayout.setVisibility(View.VISIBLE);
			} else {
				this.projectCountTextView.setText("0项");
				this.projectLayout.setVisibility(View.GONE);
			}
			
			if (dynamicCount <= 0) {
				dynamicLayout.setVisibility(View.GONE);
			} else {
				dynamicLayout.setVisibility(View.VISIBLE);
			}
			if (tieCount <= 0) {
				tieLayout.setVisibility(View.GONE);
			} else {
				tieLayout.setVisibility(View.VISIBLE);
			}
			if (activityCount <= 0) {
				activityLayout.setVisibility(View.GONE);
			} else {
				activityLayout.setVisibility(View.VISIBLE);
			}
			
			
			if(!AppUtils.isNullOrEmpty(schoolName)) {
				schoolTextView.setText("毕业于：" + AppUtils.nullToEmpty(schoolName));
			} else {
				schoolTextView.setText("");
			}
			
			this.advantageTextView.setText(AppUtils.nullToEmpty(categoryStr));
			
			// The ptype text appears twice: after the experience text in expTextView and again in
			// whoTextView.
			expTextView.setText(CodeConverter.experienceToText(experience) 
					+ " " + CodeConverter.businessStatusToText(ptype));
			
			whoTextView.setText("状态：" + CodeConverter.businessStatusToText(ptype));
			
			//追加标签，完全刷新
			if (tags != null) {
				// setArticles replaces the tag view's whole list with the chosen one.
				this.tagView.setArticles(tags);
			} else if (assists.get("tags") != null) {
				List<AppsArticle> assistCaseList = (List<AppsArticle>)assists.get("tags");
				this.tagView.setArticles(assistCaseList);
			}
			
			
			//自己是投资人，用户也是投资人，不显示聊天、关注
			String currentMemberType = LoginSession.getCurrentMemberType(this);
			// Chat and follow are hidden only when both the viewed member and the viewer have type
			// "1". Each render sets both states, so a later render can show them again.
			if(AppUtils.isEqualTrimmed(memberType, "1") && AppUtils.isEqualTrimmed(currentMemberType, "1")) {
				this.chatLayout.setVisibility(View.GONE);
				this.collectLayout.setVisibility(View.GONE);
			} else {
				this.chatLayout.setVisibility(View.VISIBLE);
				this.collectLayout.setVisibility(View.VISIBLE);
			}
			
		}
	}
	
	/**===============================标签start=================================**/
	@Override
	public final void onArticleSelected(AppsArticle tempArticle) {
		//提交点击，memberId 浏览用户，当前memberId 登录用户
		if(LoginSession.isLoggedIn(this) && !tagRequestHelper.isBusy()) {
			// The loading indicator opens before the post, and the response listener is left to
			// handle the rest.
			showLoading2(this, "提交中...");
			Map<String, String> params = new HashMap<String, String>();
			// The tag id and its content are both sent, together with the viewed member
			// ("memberId") and the viewer ("cMemberId").
			params.put("id", tempArticle.getId());
			params.put("memberId", this.article.getMemberId());
			params.put("cMemberId", LoginSession.getCurrentMemberId(this));
			params.put("content", tempArticle.getContent());
			
			tagRequestHelper.postForm(new CreatorAddTagRequestListener(this), "v32/member/tags/click.htm", params, "v32/member/tags/click.htm");
		}
	}
	
	/**
	 * 弹出添加标签对话框，输入框预填标签内容
	 * 
	 * @param tagContent
	 */
	public final void showAddTagDialog(String tagContent) {
		//获取标签,添加标签
		final EditText et = new EditText(this);
		et.setHint("最多5个汉字或10个字符");
		// The dialog is prefilled with tagContent, so the user can edit a rejected tag instead of
		// retyping it.
		et.setText(tagContent);
		AlertDialog.Builder alert = new AlertDialog.Builder(this);
		alert.setTitle("贴标签")
			 .setView(et);
		
		alert.setNegativeButton("取消",null);
		// Reading the field on confirm is left to the listener, which gets the EditText itself.
		alert.setPositiveButton("添加", new AddTagInputClickListener(this, et));
		
		alert.create().show();
	}
	
	/**
	 * 提交新标签
	 * @param content
	 */
	public final void createTag(String content) {
		// Unlike onArticleSelected, this does not check for a login here. It does skip silently
		// while the tag requester is busy.
		if(!tagRequestHelper.isBusy()) {
			showLoading2(this, "提交中...");
			Map<String, String> params = new HashMap<String, String>();
			params.put("memberId", this.article.getMemberId());
			params.put("cMemberId", LoginSession.getCurrentMemberId(this));
			params.put("content", content);
			
			// content is passed to the listener as well as posted, so the reply handler has the
			// submitted text at hand.
			tagRequestHelper.postForm(new TagCreateRequestListener(this, content), "v32/member/tags/create.htm", params, "v32/member/tags/create.htm");
		} 
	}
	
	@Override
	public final void onMoreSelected() {
		// Builds the same input dialog as showAddTagDialog but with an empty field and a different
		// confirm listener. Without a login nothing happens.
		if (LoginSession.isLoggedIn(this)) {
			//获取标签,添加标签
			final EditText et = new EditText(this);
			et.setHint("最多5个汉字或10个字符");
			AlertDialog.Builder alert = new AlertDialog.Builder(this);
			alert.setTitle("贴标签")
				 .setView(et);
			
			alert.setNegativeButton("取消",null);
			alert.setPositiveButton("添加", new AddTagDialogClickListener(this, et));
			
			alert.create().show();
		}
				
	}
	
	/**
	 * 标签已存在时提示，可重新添加
	 * @param content
	 */
	public final void showTagExistsDialog(String content) {
		CustomDialogBuilder dialog = new CustomDialogBuilder(this);
		dialog.setDefaultTitle();
		dialog.setMessage("该标签已存在");
		// Confirm gets the rejected content, so a retry can start from that text. Cancel has its
		// own listener rather than null.
		dialog.setConfirmButton("重新添加", new ReAddTagClickListener(this, content));
		dialog.setCancelButton("取消", new TagExistsCancelListener(this));
		dialog.create().show();
	}
	/**===============================标签end=================================**/
	
	/**
	 * 关注或取消关注当前用户
	 */
	public final void changeFollowState() {
		// Reads article without a null check, so it must run after showDetail has set it.
		Map<String, String> params = new HashMap<String, String>();
		String isCollected = article.getIsCollected();
		String url;
		boolean isCancel;
		// A positive isCollected is taken as the id of the existing follow record. For example
		// "37" gives a delete with interationId 37, while "0" gives a create.
		if (AppUtils.toInteger(isCollected) > 0) {
			url = "visitor/member/interation/delete.htm";
			params.put("itypeId", article.getMemberId());
			params.put("interationId", isCollected);
			isCancel = true;
		} else {
			url = "visitor/member/interation/create.htm";
			params.put("itypeId", article.getMemberId());
			isCancel = false;
		}
		params.put("memberId", LoginSession.getCurrentMemberId(this));
		// The fixed itype "3" and status "1" are sent on both the create and the delete request.
		params.put("itype", "3");
		params.put("status", "1");
		showLoading2(this, "请稍候...");
		// isCancel tells the response listener which of the two requests this reply belongs to.
		httpRequest.postForm(new CreatorFollowRequestListener(this, isCancel), url, params, url);
	}
	
	@Override
	public void onClick(View view) {
		
		// Applied to every tapped view before any branch runs.
		AppUtils.disableViewTemporarily(view);
		
		if(view == photoImageView) {
			//查看图片
			if(article != null) {
				String memberImg = article.getMemberImg();
				String memberId = article.getMemberId();
				
				// The viewer opens only when there is an image URL. The member id goes with it as
				// an extra.
				if(!AppUtils.isNullOrEmpty(memberImg)) {
					Intent intent = new Intent(this, CMBrowsePhotoActivity.class);
					intent.putExtra("memberId", memberId);
					intent.putExtra("urls", memberImg);
					
					startActivity(intent);
				}
			}
		} else if(view == chatLayout) {
			// Needs a loaded member and a login. With the false flag passed, whatever
			// requireLoginWithFlag does for a visitor who is not logged in ends the branch here.
			if (article != null && LoginSession.requireLoginWithFlag(this, false)) {
				String memberId = this.article.getMemberId();//投简详细页投简人的ID
				// Despite its name, this holds the viewed member's type, and it is later compared
				// with "1".
				String investMemberId = article.getMemberType();
				//当前登录的用户
				String currentMemberId = LoginSession.getCurrentMemberId(this);
				if (AppUtils.isEqualTrimmed(memberId, currentMemberId)) {
					ToastHelper.showMessage(this,"亲不要过分自恋哦^_^");
				} else {
					//当前登录为投资人，且审核未通过时不能聊天
					//当前自己的审核状态
					if (AppUtils.isEqualTrimmed(LoginSession.getCurrentMemberType(this), "1")) {
						AppsArticle currentMember = ArticleManager.getInstance(this).getArticle(LoginSession.getCurrentMemberId(this));
						if (currentMember != null) {
							String currentStatus = currentMember.getStatus();
							if (AppUtils.isEqualTrimmed(currentStatus, "2") == false) {
								showAlert("对不起，您的投资人身份尚未审核通过！", "确定");
								return;
							}
						}
					}
					//从聊天界面进来时直接返回
					if (fromChat) {
						finish();
					} else {
						/**
						 * 通过当前登录用户获取article对象，如果当前登录用户没有投简，返回null
						 */
						AppsArticle myArticle = ArticleManager.getInstance(this).getArticle(LoginSession.getCurrentMemberId(this));
						// If the viewer has no cached record, loadMessageCount is called instead
						// and no chat opens from this tap.
						if (myArticle == null) {
							ArticleManager.getInstance(this).loadMessageCount(LoginSession.getCurrentMemberId(this), true, null);									
						} else {
							//对方是投资人时，我的竞争力指数低于对方设置的指数则不能聊天
							if (!fromService && AppUtils.isEqualTrimmed(AppUtils.nullToEmpty(investMemberId),"1")
									&& !AppUtils.isEqualTrimmed(AppUtils.nullToEmpty(LoginSession.getCurrentMemberType(this)),"1")) {
								String scoreLimit = myArticle.getIntegral();
								String investScore = article.getScore();
								int investScoreInt = AppUtils.toInteger(investScore, 0);
								if (investScoreInt < 0) {
									investScoreInt = 0;
								}
								// Example: a target score of "60" against a viewer integral of
								// "45" shows "竞争力指数60+" and returns. A negative target score is
								// clamped to 0 first.
								if (AppUtils.toInteger(scoreLimit) < investScoreInt) {
									CustomDialogBuilder dialog = new CustomDialogBuilder(this);
									dialog.setDefaultTitle();
									dialog.setMessage("亲，竞争力指数" + investScoreInt + "+才能联系投资人哦^_^");
									dialog.setConfirmButton("查看攻略", new StudyGuideClickListener(this));
									dialog.setCancelButton("确定", new CreatorCloseDialogListener(this));
									dialog.create().show();
									
									return;
								}
							}
							Intent intent = new Intent(this, CMChatActivity.class);
							// The whole shown member goes to the chat screen as "detail", together
							// with a flag that marks the chat as entered from a profile.
							intent.putExtra("detail", article);
							intent.putExtra("fromUserDetail", true);//从用户详情进入
							
							startActivity(intent);
						}
					}
				}
			}
		} else if(view == collectLayout) {
			if (article != null && LoginSession.requireLoginWithFlag(this, false)) {
				String memberId = article.getMemberId();
				//LoginSession.getCurrentMemberId(this):当前登录的用户
				if (AppUtils.isEqualTrimmed(memberId, LoginSession.getCurrentMemberId(this))) {
					ToastHelper.showMessage(this,"亲不要过分自恋哦^_^");
				} else {
					//已关注取消好友，确定取关
					int isCollected = AppUtils.toInteger(article.getIsCollected());
					String promptMessage = "";
					if (isCollected <= 0) {
						promptMessage = "是否关注ta？相互关注即可成为好友！";
					} else {
						promptMessage = "是否取消关注Ta？取消关注将解除好友关系！";
					}
					CustomDialogBuilder dialog = new CustomDialogBuilder(this);
					dialog.setDefaultTitle();
					dialog.setMessage(promptMessage);
					// The dialog only asks. What happens on confirm is left to the two listeners,
					// which both get this activity.
					dialog.setConfirmButton("确定", new ActivityDismissClickListener(this));
					dialog.setCancelButton("取消", new DismissOnlyActivityListener(this));
					dialog.create().show();
				}
			}
		} else if(view == shareLayout) {
			//分享
			if(article != null) {
				ArticleManager.getInstance(this).shareMemberCompany(this, article.getMemberId(), article);
			}
		} else if(view == dynamicLayout) {
			//动态列表
			if (LoginSession.requireLogin(this) && this.article != null) {
				// The count is parsed again from article, so the alert shows when the count is
				// zero, negative or unparsable.
				int dynamicCount = AppUtils.toInteger(this.article.getDynamicCount(), 0);
				if (dynamicCount <= 0) {
					showAlert("这家伙很懒，还没发动态呢^_^", "确定");
				} else {
					Intent intent = new Intent(this, CMDynamicActivity.class);
					intent.putExtra("memberId", article.getMemberId());
					
					startActivity(intent);
				}
			}			
		} else if(view == projectLayout) {
			//项目详细
			if (LoginSession.requireLogin(this) && this.article != null) {
				if (!AppUtils.isNullOrEmpty(article.getProjectName())) {
					// A minimal project object with just the project id and owner id is enough for
					// the project detail screen's "detail" extra.
					AppsArticle project = new AppsArticle();
					project.setProjectId(article.getProjectId());
					project.setMemberId(article.getMemberId());
					
					Intent intent = new Intent(this, CMProjectDetailNewActivity.class);
					intent.putExtra("detail", project);
					
					startActivity(intent);
				} else {
					showAlert("ta还没发布项目哦", "确定");
				}
			}	
		} else if(view == tieLayout) {
			//贴列表
			if (LoginSession.requireLogin(this) && this.article != null) {
				Intent intent = new Intent(this, CMTieMineActivity.class);
				// Both list screens get the same pair of extras, which marks them as showing
				// another member's list rather than the viewer's own.
				intent.putExtra("isSomeOne", true);
				intent.putExtra("someOneMemberId", article.getMemberId());
				startActivity(intent);
			}
		} else if(view == activityLayout) {
			//活动列表
			if (LoginSession.requireLogin(this) && this.article != null) {
				Intent intent = new Intent(this, CMActivityMineListActivity.class);
				intent.putExtra("isSomeOne", true);
				intent.putExtra("someOneMemberId", article.getMemberId());
				startActivity(intent);
			}
		}
	}
	
}
