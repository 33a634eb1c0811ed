/*
 * Shows one project interview article with its comments. onCreate reads the interview id from the
 * "id" intent extra, wires the views to one shared click listener, shows a loading state and calls
 * fetchData. fetchData first renders any cached JSON for the request URL and then posts the
 * network request. handleResponse passes JSON to AsyncTaskRunner with a parse callback and an
 * article-load callback. bindArticle expects the article and data fields to be set, fills the
 * views and appends comments to commentList, the list the adapter shows; comment pages use their
 * own requester, and a successful return from the comment editor reloads page 1.
 */
package cn.ralderia.shell.cmke.activity.project;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.ralderia.shell.cmke.CMRootActivity;
import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.activity.comment.CMCommentEditActivity;
import cn.ralderia.shell.cmke.data.AppsCacheManager;
import cn.ralderia.shell.cmke.data.LoginSession;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.HttpRequester;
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

public class CMProjectTalkActivity extends CMRootActivity {

	/**
	 * Hidden in onCreate and made visible only by bindArticle, so the article body stays hidden
	 * until an article has been bound.
	 */
	private ScrollView                 containerScrollView ;
	/**
	 * Shows the loading state while the scroll view is hidden.
	 */
	AppsNoDataView                     noDataView ;
	/**
	 * Made visible by bindArticle only when the comment list is empty.
	 */
	LinearLayout                       sofaLayout ;
	private TextView                   projectTalkTimeView ;
	private TextView                   projectTalkBrowseCountView ;
	private TextView                   interviewTitleView ;
	private TextView                   advisorCommentView ;
	private TextView                   projectTalkDescView ;
	private TextView                   fieldView ;
	private TextView                   areaView ;
	private TextView                   originatorView ;
	private TextView                   piProjectTitleView ;
	private TextView                   piTeamTitleView ;
	private TextView                   piProgressTitleView ;
	private TextView                   piAdvantageTitleView ;
	private TextView                   piProfitTitleView ;
	private TextView                   piPlanTitleView ;
	private TextView                   piProjectContentView ;
	private TextView                   piTeamContentView ;
	private TextView                   piProgressContentView ;
	private TextView                   piAdvantageContentView ;
	private TextView                   piProfitContentView ;
	private TextView                   piPlanContentView ;
	Button                             moreButton ;
	Button                             joinButton ;
	ProgressBar                        loadMoreProgressBar ;
	/**
	 * Visible only when there are comments and isLastPage() returns false.
	 */
	LinearLayout                       moreCommentLayout ;
	RelativeLayout                     projectLayout ;
	private AppsCacheImageView         interviewImageView ;
	AppsCacheImageView                 memberImageView ;
	AppsCacheImageView                 advisorImageView ;
	LinearLayout                       editCommentLayout ;
	Button                             voiceButton ;
	Button                             salonButton ;
	Button                             shareButton ;	
	private AppsInsertAdvView          advView ;	
	
	AppsListView                       commentListView ;
	ProjectTalkCommentAdapter          commentAdapter ;
	/**
	 * Null means no article has been bound yet: onResume refetches and fetchData reads the cache
	 * only in that state, while startCommentEdit and loadCommentPage dereference it and so need it
	 * set.
	 */
	AppsArticle                        article = null ;
	/**
	 * Raw response map; bindArticle reads its "commentList" entry.
	 */
	Map                                data = null ;

	/**
	 * Separate from the inherited httpRequest, so comment paging has its own busy state and can
	 * run alongside the article request.
	 */
	private HttpRequester              commentLoader = null ;	
	/**
	 * Stays "" when the intent has no "id" extra, and is then sent as the id parameter.
	 */
	private String                     interviewId = "" ;
	/**
	 * The same list instance is handed to the adapter, so rows appended here show once
	 * notifyDataSetChanged is called.
	 */
	List                               commentList = new ArrayList() ;	
	
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState) ;
		setContentView(R.layout.activity_project_talk) ;
		
		// getExtras() returns null when the intent has no extras, hence both checks; the cast
		// throws ClassCastException if "id" holds a non-String value.
		if(getIntent().getExtras() != null && getIntent().getExtras().get("id") != null) {
			interviewId = (String)getIntent().getExtras().get("id");
		}
		
		commentLoader = new HttpRequester(this) ;		

		super.setNavigationBarTitle(R.string.apps_str_project_talk_title);
		super.initBackListener(false) ;
		super.initRightListener(true,R.string.apps_str_project_talk_right_title) ;		

		sofaLayout = ViewUtils.getInstance().findLinearLayout(this, R.id.sofaLayout) ;
		noDataView = (AppsNoDataView)ViewUtils.getInstance().findView(this, R.id.noDataView) ;
		containerScrollView = ViewUtils.getInstance().findScrollView(this, R.id.containerScrollView) ;
		projectTalkTimeView = ViewUtils.getInstance().findTextView(this, R.id.projectTalkTimeTextView) ;
		projectTalkBrowseCountView = ViewUtils.getInstance().findTextView(this, R.id.projectTalkBrowseCountTextView) ;
		interviewTitleView = ViewUtils.getInstance().findTextView(this, R.id.interviewTitleTextView) ;
		advisorCommentView = ViewUtils.getInstance().findTextView(this, R.id.advisorCommentTextView) ;
		fieldView = ViewUtils.getInstance().findTextView(this, R.id.fieldTextView) ;
		areaView = ViewUtils.getInstance().findTextView(this, R.id.areaTextView) ;
		originatorView = ViewUtils.getInstance().findTextView(this, R.id.originatorTextView) ;
		piProjectTitleView = ViewUtils.getInstance().findTextView(this, R.id.titleTextView1) ;
		piTeamTitleView = ViewUtils.getInstance().findTextView(this, R.id.titleTextView2) ;
		piProgressTitleView = ViewUtils.getInstance().findTextView(this, R.id.titleTextView3) ;
		piAdvantageTitleView = ViewUtils.getInstance().findTextView(this, R.id.titleTextView4) ;
		piProfitTitleView = ViewUtils.getInstance().findTextView(this, R.id.titleTextView5) ;
		piPlanTitleView = ViewUtils.getInstance().findTextView(this, R.id.titleTextView6) ;
		piProjectContentView = ViewUtils.getInstance().findTextView(this, R.id.descTextView1) ;
		piTeamContentView = ViewUtils.getInstance().findTextView(this, R.id.descTextView2) ;
		piProgressContentView = ViewUtils.getInstance().findTextView(this, R.id.descTextView3) ;
		piAdvantageContentView = ViewUtils.getInstance().findTextView(this, R.id.descTextView4) ;
		piProfitContentView = ViewUtils.getInstance().findTextView(this, R.id.descTextView5) ;
		piPlanContentView = ViewUtils.getInstance().findTextView(this, R.id.descTextView6) ;
		moreButton = ViewUtils.getInstance().findButton(this, R.id.moreButton) ;
		joinButton = ViewUtils.getInstance().findButton(this, R.id.joinButton) ;
		loadMoreProgressBar = (ProgressBar)ViewUtils.getInstance().findView(this, R.id.loadMoreProgressBar) ;
		moreCommentLayout = ViewUtils.getInstance().findLinearLayout(this, R.id.moreCommentLayout) ;
		projectLayout = ViewUtils.getInstance().findRelativeLayout(this, R.id.projectLayout) ;
		interviewImageView = (AppsCacheImageView)ViewUtils.getInstance().findView(this, R.id.interviewImageView) ;
		memberImageView = (AppsCacheImageView)ViewUtils.getInstance().findView(this, R.id.memberImageView) ;	
		advisorImageView = (AppsCacheImageView)ViewUtils.getInstance().findView(this, R.id.advisorImageView) ;	
		editCommentLayout = ViewUtils.getInstance().findLinearLayout(this, R.id.edtiCommentLayout) ;
		shareButton = ViewUtils.getInstance().findButton(this, R.id.shareButton) ;
		projectTalkDescView = ViewUtils.getInstance().findTextView(this, R.id.projectTalkDescTextView) ;
		voiceButton = ViewUtils.getInstance().findButton(this, R.id.voiceButton) ;
		salonButton = ViewUtils.getInstance().findButton(this, R.id.salonButton) ;
		
		commentListView = (AppsListView)ViewUtils.getInstance().findView(this, R.id.commentListView) ;
		commentListView.setExpanded() ;
		commentListView.setCacheColorHint(Color.parseColor("#000000")) ;
		commentListView.setDivider(null) ;
		commentListView.setDividerHeight(0) ;
		commentListView.setAdapter(commentAdapter) ;
		commentListView.setFadingEdgeLength(0) ;	
		commentListView.setFocusable(false);
		
		// Built over commentList itself rather than a copy, which is what lets bindArticle update
		// the list in place.
		commentAdapter = new ProjectTalkCommentAdapter(this,commentList) ;
		commentListView.setAdapter(commentAdapter);	
		
		// Stays hidden until bindArticle, while noDataView shows loading.
		containerScrollView.setVisibility(View.GONE) ;
		noDataView.showLoading() ;
		
		advView = (AppsInsertAdvView)ViewUtils.getInstance().findView(this, R.id.advView) ;		
		advView.requestAdvert("projectInterview");
		
		//动态计算按钮
		int[] downBtns = AppUtils.computeSize(this, 171, 64) ;
		// Each result is used as width at index 0 and height at index 1; the voice button gets the
		// 171 by 64 result and the salon button the 122 by 64 one.
		int[] salonBtns = AppUtils.computeSize(this, 122, 64) ;		
		// These casts assume both buttons sit inside a LinearLayout; any other parent type throws
		// ClassCastException.
		LinearLayout.LayoutParams voiceLayoutParams = (LinearLayout.LayoutParams)voiceButton.getLayoutParams();
		LinearLayout.LayoutParams salonLayoutParams = (LinearLayout.LayoutParams)salonButton.getLayoutParams();
		voiceLayoutParams.width = downBtns[0] ;
		voiceLayoutParams.height = downBtns[1] ;
		salonLayoutParams.width = salonBtns[0] ;
		salonLayoutParams.height = salonBtns[1] ;		
		// Setting the params again makes the changed width and height take effect.
		voiceButton.setLayoutParams(voiceLayoutParams) ;
		salonButton.setLayoutParams(salonLayoutParams) ;
		
		RelativeLayout rightButton = ViewUtils.getInstance().findRelativeLayout(this, R.id.nav_rightButton_layout) ;
		// One listener instance serves every clickable view below, including the navigation bar's
		// right button, which it also receives at construction.
		ProjectTalkClickListener listener = new ProjectTalkClickListener(this,rightButton) ;
        moreCommentLayout.setOnClickListener(listener);
        memberImageView.setOnClickListener(listener);
        projectLayout.setOnClickListener(listener);
        advisorImageView.setOnClickListener(listener);
        moreButton.setOnClickListener(listener);
        joinButton.setOnClickListener(listener);
        editCommentLayout.setOnClickListener(listener);
        shareButton.setOnClickListener(listener);
        voiceButton.setOnClickListener(listener);
        salonButton.setOnClickListener(listener);
        sofaLayout.setOnClickListener(listener);
        rightButton.setOnClickListener(listener);
        
        fetchData() ;
	}
	
	public void onResume() {
		super.onResume();
		// onResume also runs right after onCreate while article is still null, so fetchData is
		// called a second time; it does nothing while httpRequest reports busy.
		if(article == null)fetchData() ;
	}
	
	private void fetchData() {
		// When busy, the whole method is skipped, including the cache read.
		if(!httpRequest.isBusy()){		
			Map params = new HashMap() ;
			params.put("id", interviewId) ;
			params.put("memberId",LoginSession.getCurrentMemberId(this));
		
			// The cache is only consulted before any article is bound, so a later refetch does not
			// re-render stale JSON.
			if(article == null) {
				String apiUrl = httpRequest.buildUrl("v3/visitor/cms/projectInterview/get.htm",params) ;
				// The cache key is the full URL built from the path plus the id and memberId
				// parameters, so each member and interview has its own entry.
				String jsonCache = AppsCacheManager.getInstance().getCachedJson(this,apiUrl,"") ;
				if(!AppUtils.isNullOrEmpty(jsonCache)){
					// Cached JSON is handled with reset true and refresh false.
					handleResponse(true, apiUrl, jsonCache, false);
				}			
			}
			
			// The network request is posted even after cached JSON was handled.
			httpRequest.postForm(new ProjectTalkHttpListener(this), "v3/visitor/cms/projectInterview/get.htm", params,"v3/visitor/cms/projectInterview/get.htm");
		}
	}	
	
	/**
	 * Needs article to be set, because its id becomes itypeId; itype "5" matches the one
	 * loadCommentPage sends.
	 */
	void startCommentEdit(){
		Intent intent = new Intent(this, CMCommentEditActivity.class) ;
		intent.putExtra("itype", "5") ;
		intent.putExtra("itypeId", article.getId()) ;
		// Request code 111 is the value onActivityResult checks before reloading comments.
		startActivityForResult(intent, 111) ;
	}
	
	/**
	 * Expects article and data to be non-null; data's "commentList" must be a List.
	 */
	public void bindArticle(){
		containerScrollView.setVisibility(View.VISIBLE) ;
		// For example, times 12 gives the label "第12期：".
		projectTalkTimeView.setText("第"+article.getTimes()+"期：") ;
		// For example, a browse count of 350 gives "350人看过".
		projectTalkBrowseCountView.setText(article.getBrowseCount()+"人看过") ;
		interviewTitleView.setText(article.getTitle()) ;
		advisorCommentView.setText(article.getAdvisorComment()) ;
		fieldView.setText(article.getColumnName()) ;
		areaView.setText(article.getMemberArea()) ;
		originatorView.setText(article.getOriginator()) ;
		piProjectTitleView.setText(article.getPiProjectTitle()) ;
		piTeamTitleView.setText(article.getPiTeamTitle()) ;
		piProgressTitleView.setText(article.getPiProgressTitle()) ;
		piAdvantageTitleView.setText(article.getPiAdvantageTitle()) ;
		piProfitTitleView.setText(article.getPiProfitTitle()) ;
		piPlanTitleView.setText(article.getPiPlanTitle()) ;
		piProjectContentView.setText(article.getPiProjectContent()) ;
		piTeamContentView.setText(article.getPiTeamContent()) ;
		piProgressContentView.setText(article.getPiProgressContent()) ;
		piAdvantageContentView.setText(article.getPiAdvantageContent()) ;
		piProfitContentView.setText(article.getPiProfitContent()) ;
		piPlanContentView.setText(article.getPiPlanContent()) ;
		projectTalkDescView.setText(article.getMiniContent()) ;
		
		String projectTalkIcon   = article.getInterviewerImg() ;
		String interviewerIcon     = article.getMemberImg() ;
		String advisorIcon = article.getAdvisorImg() ;
		String interviewerId     = article.getMemberId() ;
		interviewImageView.loadImage(projectTalkIcon, 0,R.drawable.cmgc_10);
		memberImageView.loadMemberImage(interviewerIcon, 1, 0.5f, interviewerId);
		advisorImageView.loadImageWithDefault(advisorIcon, R.drawable.user_tx2, 2,0.5f);

		
   		// Appends rather than replaces; if "commentList" is missing, addAll receives null and
   		// throws NullPointerException.
   		commentList.addAll((List)data.get("commentList")) ;
   		
   		commentAdapter.notifyDataSetChanged() ;
   		// The list is expanded inside a scroll view, so its height is recomputed after the rows
   		// change.
   		commentListView.updateHeight() ;
   		
   		// With no comments the placeholder shows and the "more" row hides; otherwise the
   		// placeholder hides and isLastPage() decides the "more" row.
   		if(commentList.size() == 0){
   			sofaLayout.setVisibility(View.VISIBLE) ;
   			moreCommentLayout.setVisibility(View.GONE) ;
   		}else{
   			sofaLayout.setVisibility(View.GONE) ;
   			if(isLastPage())moreCommentLayout.setVisibility(View.GONE) ;
   			else moreCommentLayout.setVisibility(View.VISIBLE) ;
   		}
	}
	
	/**
	 * Needs article to be set for its id; the call is ignored while commentLoader is busy.
	 */
	public void loadCommentPage(boolean reset){
		if(!commentLoader.isBusy()){
			// For example, currentPage 2 requests page 3, while reset always requests page 1.
			int currPage = currentPage + 1 ;
			if(reset)currPage = 1 ;
			
			Map params = new HashMap() ;
			params.put("pageNum", currPage+"") ;
			// Pages hold three comments each, and itype "5" matches the value startCommentEdit
			// sends.
			params.put("pageSize", "3") ;
			params.put("itype", "5") ;
			params.put("itypeId", article.getId()) ;
			params.put("memberId", LoginSession.getCurrentMemberId(this));
			
			// The reset flag travels with the listener so the response handler knows whether this
			// was a reload from page 1.
			commentLoader.postForm(new ProjectTalkPageHttpListener(this,reset), "visitor/cms/comment/list.htm", params,"visitor/cms/comment/list.htm");
		}
	}
	
	/**
	 * Parsing and result handling are handed to AsyncTaskRunner as two callbacks; apiUrl, reset
	 * and refresh pass through to the article-load callback.
	 */
	public void handleResponse(final boolean reset,final String apiUrl,final String jsonCache,boolean refresh){
		AsyncTaskRunner.runAsync(new ParseTalkPageCallback(this,jsonCache), new ArticleLoadCallback(this,refresh,reset,apiUrl,jsonCache));
	}
	
	//返回刷新评论列表
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result for request code 111, the comment editor started by
        // startCommentEdit, triggers a reload from page 1.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
            	case 111:
            		loadCommentPage(true) ;
            	break ;
            }
        }
    }	
}
