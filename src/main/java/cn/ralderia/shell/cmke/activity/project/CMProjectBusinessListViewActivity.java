/*
 * Shows the logged-in member's projects as a paged pull-to-refresh list, narrowed by an optional
 * grade filter, and sends interest, attention, negotiation and delete requests for a chosen
 * project. loadProjects builds a listByStatus request for the next or first page and starts an
 * async cached-list task with a request callback. handlePageResult merges a parsed page into the
 * shared articles list, which also backs the adapter, and then sets the empty view, the post
 * button and the filter controls. The filter screen returns an index to onActivityResult, which
 * sets gradeType, clears the list and schedules a refresh. Member type "5" requests status "11",
 * and every other type requests "9".
 */
package cn.ralderia.shell.cmke.activity.project;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import cn.ralderia.shell.cmke.CMRootActivity;
import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.data.ArticleManager;
import cn.ralderia.shell.cmke.data.LoginSession;
import cn.ralderia.shell.cmke.filters.CMFilterActivity;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.HttpRequester;
import cn.ralderia.shell.cmke.util.ViewUtils;
import cn.ralderia.shell.cmke.view.AppsNoDataView;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import com.lee.pullrefresh.ui.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("NewApi")
public class CMProjectBusinessListViewActivity extends CMRootActivity implements View.OnClickListener
{
	/**
	 * Separate requester used for the interaction posts, created in onCreate;
	 * onCancelLoadingDialog2 marks it finished when the loading dialog is cancelled.
	 */
	HttpRequester apiClient = null;
	PullToRefreshListView listView;
	ProjectBusinessListAdapter listAdapter;
	/**
	 * The adapter is built around this exact list, so it is only ever changed in place (clear,
	 * addAll) and never reassigned.
	 */
	List articles = new ArrayList();
	AppsNoDataView noDataView;
	
	Button postButton;
	/**
	 * Empty means no filter; onActivityResult sets "14", "15" or "16" for filter indices 1 to 3.
	 */
	String gradeType = "";
	
	/**
	 * Relies on onCreate having assigned filterView and navRightButton. Only filterView's
	 * clickability changes; the nav button is only dimmed.
	 */
	@SuppressLint("NewApi")
	void setFilterButtonsEnabled(boolean enable)
	{
		if(enable)
		{
			this.filterView.setClickable(true);
			this.filterView.setAlpha(1.0f);
			
			this.navRightButton.setAlpha(1.0f);
		}
		else{
			this.filterView.setClickable(false);
			this.filterView.setAlpha(0.5f);
			
			this.navRightButton.setAlpha(0.5f);
		}
		
		// While a filter is active the controls stay enabled even when disabling is requested, so
		// an empty filtered list can still have its filter changed.
		if(!AppUtils.isNullOrEmpty(this.gradeType))
		{
			this.filterView.setClickable(true);
			this.filterView.setAlpha(1.0f);
			
			this.navRightButton.setAlpha(1.0f);
		}
	}
	
	/**
	 * Builds the first-page URL with no grade filter, using the same parameters as
	 * loadProjects(true) when gradeType is empty.
	 */
	public final String fetchListByStatus(){
		Map p = new HashMap();
		p.put("itype", "1");
		p.put("memberId", LoginSession.getCurrentMemberId(this));
		p.put("pageNum", "1");
		
		String statusStr = "9";
		if(LoginSession.getCurrentMemberType(this).equals("5"))
			statusStr = "11";
		
		p.put("status", statusStr);
		p.put("gradeType", "");

		return this.httpRequest.buildUrl("visitor/cms/project/listByStatus.htm", p);
	}
	
	/**
	 * For type "5" the interaction id comes from the enter id, and for type "1" it comes from the
	 * bp id; other types send neither status nor interationId.
	 */
	public final void deleteInteraction(AppsArticle article){
		Map p = new HashMap();
		String memberType = LoginSession.getCurrentMemberType(this);
		p.put("memberId", LoginSession.getCurrentMemberId(this));
		p.put("itype", "1");
		
		p.put("projectMemberId", article.getMemberId());
		if(AppUtils.isEqualTrimmed(memberType, "5")){
			p.put("status", "11");
			p.put("interationId", article.getEnterId());
		}
		else if(AppUtils.isEqualTrimmed(memberType, "1")){
			p.put("status", "9");
			p.put("interationId", article.getBpId());
		}
		p.put("memberType", memberType);
		ArticleManager articleManager = ArticleManager.getInstance(this);
		AppsArticle profile = articleManager.getCurrentArticle();
		// memberName is put here and again in the block below, which replaces it with the company
		// name for member type "5".
		if(profile != null)
			p.put("memberName", profile.getMemberName());
		
		// Sends all three of the article's interaction ids along with the delete.
		p.put("removeId1", article.getIsInterest());
		p.put("removeId2", article.getIsAttention());
		p.put("removeId3", article.getIsMeet());
		
		if(profile != null){
			p.put("memberName", profile.getMemberName());
			if(AppUtils.isEqualTrimmed(memberType, "5"))
				p.put("memberName", profile.getCompany());
			p.put("shareImg", profile.getMemberImg());
			p.put("sharePmJob", profile.getPmJob());
			p.put("sharePmJobStr", profile.getPmJobStr());
			p.put("shareMemberArea", profile.getMemberArea());
			p.put("sharePhone", profile.getPhone());
			p.put("shareProjectName", profile.getProjectName());
			p.put("shareProjectId", profile.getProjectId());
			p.put("shareAddress", profile.getAddress());
		}
		
		p.put("memberType", LoginSession.getCurrentMemberType(this));
		
		// Cancelling this dialog reaches onCancelLoadingDialog2, which marks apiClient finished.
		showLoading2(CMProjectBusinessListViewActivity.this, "删除中...");
		
		String uri = "visitor/member/interation/delete.htm";
		apiClient.postForm(new ProjectCacheHttpListener(this, article, "删除失败，请重试"), uri, p, uri);
	}
	
	/**
	 * Returns silently while httpRequest is busy, so overlapping loads never run and a scroll
	 * trigger that arrives mid-load is dropped.
	 */
	public final void loadProjects(boolean isRefresh)
	{
		if(this.httpRequest.isBusy()){
			return;
		}
		// Next page is currentPage + 1, and a refresh always restarts at 1; for example, with
		// currentPage 2 a load-more sends pageNum "3".
		int currentPageNum = this.currentPage + 1;
		if (isRefresh) {
			currentPageNum = 1;
		}
		Map p = new HashMap();
		p.put("itype", "1");
		p.put("memberId", LoginSession.getCurrentMemberId(this));
		p.put("pageNum", ((currentPageNum) + ""));
		
		String statusStr = "9";
		if(LoginSession.getCurrentMemberType(this).equals("5"))
		{
			statusStr = "11";
		}
		p.put("status", statusStr);
		p.put("gradeType", gradeType);
		
		String url = "visitor/cms/project/listByStatus.htm";
		// The built URL is passed both to the cached-list task and to the callback together with
		// the page number and the refresh flag.
		final String result = this.httpRequest.buildUrl(url, p);
		AsyncTaskRunner.runAsync(new CachedProjectListTask(this, result),
		new ProjectListRequestCallback(this, result, currentPageNum, p, isRefresh) );
	}

	/**
	 * When the result cannot be parsed, the merge is skipped, but the list is still restored, the
	 * last-page flag is updated and, on refresh, the empty state is set.
	 */
	public final void handlePageResult(boolean cleanOriginForRefresh, String requestKey, String result, int currentPageNum, boolean needCache)
	{
		Map profilePage = AppsArticle.toPageList(result);
		
		if(profilePage != null){
			try
			{
				if(needCache)
				{
					// Saves the raw result under requestKey on a background task with no callback,
					// so a failed save does not affect the display.
					AsyncTaskRunner.runAsync(new ProjectCacheSaveTask(this, requestKey, result, currentPageNum), null);
				}
				
				List list = (List)profilePage.get("pageList");
				
				// Called before isLastPage() is read further down, so the last-page flag reflects
				// this page.
				filterPageInfo(profilePage);
				
				// Clearing before the merge makes a refresh deduplicate against an empty list, so
				// the whole first page is kept.
				if(cleanOriginForRefresh){
					CMProjectBusinessListViewActivity.this.articles.clear();
				}
				

				// 去除已在列表中的项目
				List newArticles = new ArrayList();
				// Each incoming item is compared by trimmed id against everything already shown;
				// for example, with shown ids {5, 6} and page ids {6, 7}, only 7 is appended.
				// Items are not compared against each other, so a repeat within one page is added
				// twice.
				for(int i = 0 ; i < list.size(); i++){
					AppsArticle dictDiscussVO = (AppsArticle)list.get(i);
					
					boolean isExisting = false;
					for(int j = 0; j < CMProjectBusinessListViewActivity.this.articles.size(); j++){
						AppsArticle exist = (AppsArticle)CMProjectBusinessListViewActivity.this.articles.get(j);
						if(AppUtils.isEqualTrimmed(dictDiscussVO.getId(), exist.getId())){
							isExisting = true;
							break;
						}
					}
					if(!isExisting)
						newArticles.add(dictDiscussVO);
				}
				// Appends only after the whole loop, so a cast failure partway through appends
				// nothing, although a refresh has already cleared the list.
				CMProjectBusinessListViewActivity.this.articles.addAll(newArticles);
				
				listAdapter.notifyDataSetChanged();
			}
			catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		CMProjectBusinessListViewActivity.this.listView.restoreAfterAction();
		CMProjectBusinessListViewActivity.this.listView.setLastPage(isLastPage());
		
		// The empty-state handling runs only on refresh; load-more pages never change it.
		if(cleanOriginForRefresh)
		{
			if(CMProjectBusinessListViewActivity.this.articles.size() == 0)
			{
				// Each known grade has its own message; an unknown gradeType shows no message but
				// still shows the post button.
				if(AppUtils.isEqualTrimmed(gradeType, ""))
					noDataView.showSmilingMessage("你暂未收到项目哦，赶快去勾搭几个吧");
				else if(AppUtils.isEqualTrimmed(gradeType, "14"))
					noDataView.showSmilingMessage("您暂未有很有意向的项目，赶快去勾搭几个吧");
				else if(AppUtils.isEqualTrimmed(gradeType, "15"))
					noDataView.showSmilingMessage("您暂未持续关注的项目，赶快去勾搭几个吧");
				else if(AppUtils.isEqualTrimmed(gradeType, "16"))
					noDataView.showSmilingMessage("您暂未有已经约谈的项目，赶快去勾搭几个吧");
				postButton.setVisibility(View.VISIBLE);
				setFilterButtonsEnabled(false);
			}
			else{
				noDataView.hide();
				postButton.setVisibility(View.GONE);
				setFilterButtonsEnabled(true);
			}
		}
	}
	
	/**
	 * First-page URL for the "14" grade, built the same way as fetchListByStatus.
	 */
	public final String fetchInterestedListRequest(){
		Map p = new HashMap();
		p.put("itype", "1");
		p.put("memberId", LoginSession.getCurrentMemberId(this));
		p.put("pageNum", "1");
		
		String statusStr = "9";
		if(LoginSession.getCurrentMemberType(this).equals("5"))
			statusStr = "11";
		
		p.put("status", statusStr);
		p.put("gradeType", "14");

		return this.httpRequest.buildUrl("visitor/cms/project/listByStatus.htm", p);
	}
	
	/**
	 * A positive interest id means the article is already marked, so the request becomes a delete
	 * of that interaction; for example, "37" deletes interaction 37, while a value that converts
	 * to the default 0 creates a new status "14" interaction.
	 */
	public final void toggleInterest(AppsArticle article){
		String readId = article.getIsInterest();
		
		String uri = "visitor/member/interation/create.htm";
		Map params = new HashMap();
		boolean isCancel = false;

		String mtype = LoginSession.getCurrentMemberType(this);
		
		params.put("memberId", LoginSession.getCurrentMemberId(this));
		params.put("memberType", mtype);
		params.put("itype", "1");
		params.put("projectMemberId", article.getMemberId());
		params.put("status", "14");
		params.put("itypeId", article.getProjectId());
		// Carries the article's attention id alongside the interest request.
		params.put("removeId", article.getIsAttention());
		ArticleManager articleManager = ArticleManager.getInstance(this);
		AppsArticle profile = articleManager.getCurrentArticle();
		
		if(AppUtils.toInteger(readId, 0).intValue() > 0){
			uri = "visitor/member/interation/delete.htm";
			isCancel = true;
			params.put("interationId", readId);
		}
		
		// Type "5" sends the fixed phone and type "1" sends the mobile phone; other types send no
		// phone or address.
		if(profile != null){
			if(AppUtils.isEqualTrimmed(mtype, "5")){
				params.put("phone", profile.getFixedPhone());
				params.put("address", profile.getAddress());
			}
			else if(AppUtils.isEqualTrimmed(mtype, "1")){
				params.put("phone", profile.getPhone());
				params.put("address", profile.getAddress());
			}
			params.put("memberName", profile.getMemberName());
		}
		
		if(profile != null){
			params.put("memberName", profile.getMemberName());
			if(AppUtils.isEqualTrimmed(mtype, "5"))
				params.put("memberName", profile.getCompany());
			params.put("shareImg", profile.getMemberImg());
			params.put("sharePmJob", profile.getPmJob());
			params.put("sharePmJobStr", profile.getPmJobStr());
			params.put("shareMemberArea", profile.getMemberArea());
			params.put("sharePhone", profile.getPhone());
			params.put("shareProjectName", profile.getProjectName());
			params.put("shareProjectId", profile.getProjectId());
			params.put("shareAddress", profile.getAddress());
		}
		
		// memberType is read from the session again and overwrites the value put earlier.
		params.put("memberType", LoginSession.getCurrentMemberType(this));
		
		showLoading2(CMProjectBusinessListViewActivity.this,
				"提交中...");
		// isCancel tells the listener whether the article was unmarked or marked.
		apiClient.postForm(new ProjectSubmitListener(this, isCancel, article), uri,
				params, uri);
	}
	
	/**
	 * First-page URL for the "15" grade.
	 */
	public final String fetchFollowedListRequest(){
		Map p = new HashMap();
		p.put("itype", "1");
		p.put("memberId", LoginSession.getCurrentMemberId(this));
		p.put("pageNum", "1");
		
		String statusStr = "9";
		if(LoginSession.getCurrentMemberType(this).equals("5"))
			statusStr = "11";
		
		p.put("status", statusStr);
		p.put("gradeType", "15");

		return this.httpRequest.buildUrl("visitor/cms/project/listByStatus.htm", p);
	}
	
	/**
	 * Mirror of toggleInterest with status "15"; the article's interest id is sent as removeId,
	 * and a positive attention id switches the request to delete.
	 */
	public final void toggleAttention(AppsArticle article){
		String readId = article.getIsAttention();
		
		String uri = "visitor/member/interation/create.htm";
		Map params = new HashMap();
		boolean isCancel = false;

		String mtype = LoginSession.getCurrentMemberType(this);
		
		params.put("memberId", LoginSession.getCurrentMemberId(this));
		params.put("memberType", mtype);
		params.put("itype", "1");
		params.put("projectMemberId", article.getMemberId());
		params.put("status", "15");
		params.put("itypeId", article.getProjectId());
		params.put("removeId", article.getIsInterest());
		if(AppUtils.toInteger(readId, 0).intValue() > 0){
			uri = "visitor/member/interation/delete.htm";
			isCancel = true;
			params.put("interationId", readId);
		}
		
		ArticleManager articleManager = ArticleManager.getInstance(this);
		AppsArticle profile = articleManager.getCurrentArticle();
		if(profile != null){
			if(AppUtils.isEqualTrimmed(mtype, "5")){
				params.put("phone", profile.getFixedPhone());
				params.put("address", profile.getAddress());
			}
			else if(AppUtils.isEqualTrimmed(mtype, "1")){
				params.put("phone", profile.getPhone());
				params.put("address", profile.getAddress());
			}
			params.put("memberName", profile.getMemberName());
		}
		
		if(profile != null){
			params.put("memberName", profile.getMemberName());
			if(AppUtils.isEqualTrimmed(mtype, "5"))
				params.put("memberName", profile.getCompany());
			params.put("shareImg", profile.getMemberImg());
			params.put("sharePmJob", profile.getPmJob());
			params.put("sharePmJobStr", profile.getPmJobStr());
			params.put("shareMemberArea", profile.getMemberArea());
			params.put("sharePhone", profile.getPhone());
			params.put("shareProjectName", profile.getProjectName());
			params.put("shareProjectId", profile.getProjectId());
			params.put("shareAddress", profile.getAddress());
		}
		
		params.put("memberType", LoginSession.getCurrentMemberType(this));
		
		showLoading2(CMProjectBusinessListViewActivity.this,
				"提交中...");
		apiClient.postForm(new BusinessApplyResponseHandler(this, isCancel, article), uri,
				params, uri);
	}
	
	/**
	 * Always creates a status "16" interaction and never deletes. No loading dialog is shown.
	 */
	public final void createNegotiation(AppsArticle article){
		String uri = "visitor/member/interation/create.htm";
		Map params = new HashMap();

		String mtype = LoginSession.getCurrentMemberType(this);
		
		params.put("memberId", LoginSession.getCurrentMemberId(this));
		params.put("memberType", mtype);
		params.put("itype", "1");
		params.put("projectMemberId", article.getMemberId());
		params.put("status", "16");
		params.put("itypeId", article.getProjectId());
		
		ArticleManager articleManager = ArticleManager.getInstance(this);
		AppsArticle profile = articleManager.getCurrentArticle();
		if(profile != null){
			if(AppUtils.isEqualTrimmed(mtype, "5")){
				params.put("phone", profile.getFixedPhone());
				params.put("address", profile.getAddress());
			}
			else if(AppUtils.isEqualTrimmed(mtype, "1")){
				params.put("phone", profile.getPhone());
				params.put("address", profile.getAddress());
			}
			params.put("memberName", profile.getMemberName());
		}
		
		if(profile != null){
			params.put("memberName", profile.getMemberName());
			if(AppUtils.isEqualTrimmed(mtype, "5"))
				params.put("memberName", profile.getCompany());
			params.put("shareImg", profile.getMemberImg());
			params.put("sharePmJob", profile.getPmJob());
			params.put("sharePmJobStr", profile.getPmJobStr());
			params.put("shareMemberArea", profile.getMemberArea());
			params.put("sharePhone", profile.getPhone());
			params.put("shareProjectName", profile.getProjectName());
			params.put("shareProjectId", profile.getProjectId());
			params.put("shareAddress", profile.getAddress());
		}
		
		params.put("memberType", LoginSession.getCurrentMemberType(this));
		
		// A fresh requester is used, so this post is independent of apiClient and of
		// onCancelLoadingDialog2.
		HttpRequester apiClient2 = new HttpRequester(this);
		apiClient2.postForm(new ArticleParseHttpListener(this, article), uri, params, uri);
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Request code 111 is the filter screen opened from onClick; the result extras must carry
		// an Integer "index".
		if (resultCode == Activity.RESULT_OK
				&& requestCode == 111) {
			Bundle extras = data.getExtras();
			Integer index = (Integer) extras.get("index");
			// Indices 0 to 3 map to "", "14", "15" and "16". Choosing the filter already in effect
			// does nothing; a change clears the list and selection, schedules a refresh after 500
			// ms and updates the title.
			if (index.intValue() == 0) {
				if (!AppUtils.isNullOrEmpty(gradeType)) {
					gradeType = "";

					articles.clear();

					listAdapter.setSelectedId("");
					listAdapter.notifyDataSetChanged();
					listView.refreshAfterDelay(500L);

					this.setNavigationBarTitle("项目快递");
				}
			} else if (index.intValue() == 1) {
				if (!AppUtils.isEqualTrimmed(gradeType, "14")) {
					gradeType = "14";

					articles.clear();

					listAdapter.setSelectedId("");
					listAdapter.notifyDataSetChanged();
					listView.refreshAfterDelay(500L);

					this.setNavigationBarTitle("很有意向的项目");
				}
			} else if (index.intValue() == 2) {
				if (!AppUtils.isEqualTrimmed(gradeType, "15")) {
					gradeType = "15";

					articles.clear();

					listAdapter.setSelectedId("");
					listAdapter.notifyDataSetChanged();
					listView.refreshAfterDelay(500L);

					this.setNavigationBarTitle("持续关注的项目");
				}
			} else if (index.intValue() == 3) {
				if (!AppUtils.isEqualTrimmed(gradeType, "16")) {
					gradeType = "16";

					articles.clear();

					listAdapter.setSelectedId("");
					listAdapter.notifyDataSetChanged();
					listView.refreshAfterDelay(500L);
					
					this.setNavigationBarTitle("已经约谈的项目");
				}
			}
		}
	}

	/**
	 * Right navigation button, dimmed together with filterView.
	 */
	private Button navRightButton;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_project_business_list);

		apiClient = new HttpRequester(this);
		this.setNavigationBarTitle("项目快递");
		this.initBackListener(false);
		// filterView must be assigned here, before setFilterButtonsEnabled at the end of onCreate
		// uses it.
		this.filterView = this.initRightListener(false, "筛选",
				CMProjectBusinessListViewActivity.this);

		ViewUtils viewUtils = ViewUtils.getInstance();
		this.navRightButton = viewUtils
				.findButton(this, R.id.nav_rightButton);

		// The adapter is created only once, around the articles list.
		if(this.listAdapter == null)
			this.listAdapter = new ProjectBusinessListAdapter(this, articles);
		
		viewUtils = ViewUtils.getInstance();
		this.listView = (PullToRefreshListView) viewUtils.findView(this,
				R.id.bpListView);
		listView.setPullRefreshEnabled(true);
		listView.setMoreLoading(false);

		listView.getRefreshableView()
				.setCacheColorHint(Color.parseColor("#000000"));
		listView.getRefreshableView().setDivider(null);
		listView.getRefreshableView().setDividerHeight(0); // 每行之间的分界线
		listView.getRefreshableView().setAdapter(listAdapter);
		listView.getRefreshableView().setFadingEdgeLength(0);

		listView.setLastPage(CMProjectBusinessListViewActivity.this
				.isLastPage());
		
		viewUtils = ViewUtils.getInstance();
		postButton = viewUtils.findButtonAndBindClick(this, R.id.postButton, this);
		
		viewUtils = ViewUtils.getInstance();
		noDataView = (AppsNoDataView) viewUtils.findView(this,
				R.id.noDataView);
		
		noDataView.setListener(new BusinessListLoadMoreListener(this));

		listView.setOnRefreshListener(new ProjectRefreshListener(this));

		listView.setOnScrollListener(new ProjectScrollListener(this));

		listAdapter.setListener(new ProjectItemClickHandler(this));
		
		// gradeType is still empty at this point, so the filter starts disabled until a refresh
		// finds items.
		setFilterButtonsEnabled(false);
	}

	@Override
	public void onResume() {
		super.onResume();
		
		// Covers the first load after onCreate as well as returning to an empty list; a list that
		// already has items is not reloaded.
		if (articles.size() == 0 && !httpRequest.isBusy()) {
			listView.refreshAfterDelay(500L);
		}
	}

	private View filterView;

	@Override
	public void onCancelLoadingDialog2() {
		apiClient.markFinished();
	}

	@Override
	public void onClick(View v) {
		// Disables the tapped view for a short time against double taps.
		AppUtils.disableViewTemporarily(v);
		// Asks, by two broadcasts, for tab index 2 and the project-choice tab, then closes this
		// screen.
		if(v == postButton){
			Intent noticeIntent = new Intent();
			noticeIntent.putExtra("tabIndex", 2);
			noticeIntent.setAction("RECEIVE_SELECT_TAB_NOTIFICATION");
			sendBroadcast(noticeIntent);
			
			noticeIntent = new Intent();
			noticeIntent.setAction("RECEIVE_CHOOSE_PROJECT_TAB");
			sendBroadcast(noticeIntent);
			
			finish();
		}
		else if (v == filterView) {
			// Clears the selected item before opening the filter screen, whose result comes back
			// to onActivityResult under code 111.
			listAdapter.setSelectedId("");
			listAdapter.notifyDataSetChanged();
			Intent i = new Intent(CMProjectBusinessListViewActivity.this,
					CMFilterActivity.class);
			i.putExtra("filter", 47);
			i.putExtra("radio", false);
			i.putExtra("title", "筛选");
			this.startActivityForResult(i, 111);
		}
	}
}
