/*
 * Shows the dynamic wall as a pull-to-refresh list that can be filtered by column.
 * registerLogoutReceiver builds the paged request for the current column and runs it through
 * AsyncTaskRunner, and loadPage hands each response to a parse task and its callback. Picking a
 * column in CMFilter2Activity (request 222) clears the list and refreshes it. A comment written in
 * CMCommentEditActivity (request 111) is added to the front of the list kept in pendingComments.
 * isFromRoot decides between root or plain initialisation, the back button, the reside menu and
 * how back is handled.
 */
package cn.ralderia.shell.cmke.activity.dynamic;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import cn.ralderia.shell.cmke.CMMainRootActivity;
import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.activity.comment.CMCommentEditActivity;
import cn.ralderia.shell.cmke.activity.resource.CMResourceDetailActivity;
import cn.ralderia.shell.cmke.activity.session.CMSessionDynamicEditActivity;
import cn.ralderia.shell.cmke.adapter.ArticleActionListener;
import cn.ralderia.shell.cmke.adapter.DynamicBriefAdapter;
import cn.ralderia.shell.cmke.data.ArticleManager;
import cn.ralderia.shell.cmke.data.LoginSession;
import cn.ralderia.shell.cmke.data.ResideMenuManager;
import cn.ralderia.shell.cmke.filters.CMFilter2Activity;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.HttpRequester;
import cn.ralderia.shell.cmke.util.ViewUtils;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import com.lee.pullrefresh.ui.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CMDynamicListActivity extends CMMainRootActivity implements View.OnClickListener,  ArticleActionListener {
	PullToRefreshListView listView ;
	DynamicBriefAdapter adapter;
	/**
	 * Backing list of the adapter; it is cleared when the column changes.
	 */
	ArrayList articles = new ArrayList();
	
	/**
	 * Created in onCreate; list requests themselves are built and checked through primaryHelper.
	 */
	private HttpRequester loader=null;
	
	/**
	 * The empty string stands for the default "全部动态" column.
	 */
	private String currentColumnId = "";
	private View filterView;
	/**
	 * Selectable columns; the filter screen opens only when there is more than one.
	 */
	ArrayList columns = new ArrayList(); 
	private Button columnButton;
	
	private boolean isFromRoot = true;
	private Button postButton;
	
	AppsArticle defaultColumn;
	private AppsArticle currentColumn;
	
	/**
	 * Comment list of the article last opened for commenting; the request 111 result inserts the
	 * new comment into it.
	 */
	private List pendingComments;
	
	@Override
	public final void onArticleClick(AppsArticle article){
		Intent intent = new Intent(this, CMResourceDetailActivity.class);
		intent.putExtra("detail", article);
		startActivity(intent);
	}
	
	/**
	 * Requires login, stores the article's comment list, and opens the editor with type "6" and
	 * request code 111.
	 */
	@Override
	public final void onArticleListClick(AppsArticle article,List comments){
		if(LoginSession.requireLogin(this)){
			this.pendingComments = comments;
			String articleId = article.getId();
			String artivleMemberId = article.getMemberId();
			//传递参数到评论界面
			Intent intent = new Intent(this, CMCommentEditActivity.class);
			intent.putExtra("itype", "6");
			intent.putExtra("itypeId", articleId);
			intent.putExtra("memberId", artivleMemberId);
			intent.putExtra("isForDymanicComment", true);
			this.startActivityForResult(intent, 111);	
		} 
	}
	
	public final void loadPage(boolean filter, String requestUrl, String response, int page, boolean bindDetail){
		
			AsyncTaskRunner.runAsync(new DynamicListParseTask(this,response),
					
					new DynamicListDataCallback(this, bindDetail,filter,requestUrl,response,page));
	}
	
	/**
	 * Returns while primaryHelper is busy. The page is currentPage + 1, so currentPage 0 requests
	 * page 1; filter forces page 1.
	 */
	public final void registerLogoutReceiver(boolean filter){
		if(this.primaryHelper.isBusy()){
			return;
		}
		
	
		int pageNo = currentPage+1;
		
		if(filter){
			pageNo = 1;
		}	
		
		Map params = new HashMap();
		params.put("pageNum", String.valueOf(pageNo));
		//查询动态集合
		params.put("dynamic", "1");
		//如果是一级以上的分类“全部动态”的columnID为""，该字段用于 父类
		if(AppUtils.isNullOrEmpty(currentColumnId)){
			// The default column sends parentId with an empty value; any other column is sent as
			// columnId.
			params.put("parentId", currentColumnId);
		}
		else{
			params.put("columnId", currentColumnId);
		}
		
		String url = this.primaryHelper.buildUrl("v3/visitor/member/qanda/list.htm", params);

		AsyncTaskRunner.runAsync(new DynamicListFirstPageTask(this,url),
				new DynamicListPageCallback(this, url, pageNo, params,filter));
	}
	
	/*-----------配置------------*/

	@Override
	protected void onCreate(Bundle savedInstanceState) {	
		
		// isFromRoot stays true unless the starting intent supplies it as a Boolean extra.
		if (getIntent().getExtras() != null && getIntent().getExtras().get("isFromRoot")!=null) {  
			
			isFromRoot = (Boolean) getIntent().getExtras().get("isFromRoot");
		}
		
		// From the root, initialisation goes through initialize instead of onCreate.
		if(isFromRoot == true){
			super.initialize(savedInstanceState);
		}
		else{
			super.onCreate(savedInstanceState);
		}
		
		this.setContentView(R.layout.activity_dynamic_list);
		loader = new HttpRequester(this); 
		
		// The default column's id "" matches the initial currentColumnId, so the first load asks
		// for all posts.
		if(defaultColumn==null){

	 		defaultColumn = new AppsArticle();
	 		defaultColumn.setColumnName("全部动态");
	 		defaultColumn.setId("");
	 		currentColumn =defaultColumn;
		}

		
		setNavTitle("动态墙");
		setBackButtonVisible(isFromRoot);
		filterView = showRightButton(false, "", this);
		
		ViewUtils viewUtils = ViewUtils.getInstance();
		columnButton = viewUtils.findButton(this, R.id.nav_rightButton);
		columnButton.setText(currentColumn.getColumnName());
		
		
		viewUtils = ViewUtils.getInstance();
		postButton = viewUtils.findButtonAndBindClick(this, R.id.postButton, this);
		
		
		listView  = (PullToRefreshListView) super.findViewById(R.id.dynamicListView);
		listView.setPullRefreshEnabled(true);
		listView.setMoreLoading(false);

		listView.getRefreshableView().setCacheColorHint(Color.parseColor("#000000"));
		listView.getRefreshableView().setDivider(null);
		listView.getRefreshableView().setDividerHeight(0);
		listView.getRefreshableView().setFadingEdgeLength(0);
		
		listView.setLastPage(isLastPage());
		// FOCUS_AFTER_DESCENDANTS lets clickable views inside a row take focus ahead of the row.
		listView.getRefreshableView().setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS); 	
		adapter   = new DynamicBriefAdapter(this, articles);	
		adapter.setListener(this);
		listView.getRefreshableView().setAdapter(adapter); 
		
		listView.setOnRefreshListener(new DynamicListRefreshListener(this));
		
		if (isFromRoot) {
			ResideMenuManager resideMenuManager = ResideMenuManager.getInstance();
			viewUtils = ViewUtils.getInstance();
			resideMenuManager.bindMenuButton(viewUtils.findView(this, R.id.containerRootLayout));
		}
		
		
	}
	

	@Override
	public void onResume() {
		super.onResume();
		//如果当前数据为空则加载数据
		if(articles.size()==0){
			// Loads automatically only when nothing is shown yet.
			listView.refreshAfterDelay(250);
		}
	}

	@Override
	public void onClick(View v) {

		if(v == filterView){

			// Names and ids go out as two lists in the same order as columns, so the index
			// returned in the result selects the matching column.
			if(columns.size()>1){
				Intent intent = new Intent(this,CMFilter2Activity.class); 
				intent.putExtra("filter", 1);
				intent.putExtra("title", "选择类型");

				ArrayList list = new ArrayList();
				for(int i=0;i<columns.size();i++){	
					AppsArticle column =(AppsArticle) columns.get(i);
					String name = column.getColumnName() ;
					list.add(name);
				}
				ArrayList idList = new ArrayList();
				for(int i=0;i<columns.size();i++){	
					AppsArticle column =(AppsArticle) columns.get(i);	
					String id = column.getId();		
					idList.add(id);
				}
				//将获取的需要显示的option传递给过滤界面
				intent.putStringArrayListExtra("articleList", list);
				intent.putStringArrayListExtra("articleIdList", idList);		
				this.startActivityForResult(intent, 222);
			}
		} 		
		else if(v == postButton){
			if(LoginSession.requireLogin(this)){

				// Posting needs a logged-in member that ArticleManager holds an article for;
				// otherwise the tap does nothing.
				ArticleManager qanManager = ArticleManager.getInstance(CMDynamicListActivity.this);
				AppsArticle commenter = qanManager.getArticle(LoginSession.getCurrentMemberId(this));
				if( commenter == null ){
					return;
				}

				Intent intent = new Intent(this, CMSessionDynamicEditActivity.class);
				startActivity(intent);
			}
		}   
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data){
		
		if (resultCode != Activity.RESULT_OK) return;

		if(requestCode == 222){
			//筛选发现列表点击返回的Columns
			String columnOption = data.getExtras().getString("key");
			String columnId = data.getExtras().getString("id");
			// The returned index is used directly into columns, so it must be within range.
			int columnIndex = ((Integer) data.getExtras().get("index")).intValue();
			//判断两次的Columns是否一致。。是否有选择动作
			if(!AppUtils.isEqualTrimmed(columnId, currentColumnId)){
				currentColumn =(AppsArticle) columns.get(columnIndex);
				columnButton.setText(columnOption);
				currentColumnId = columnId;
				this.articles.clear();
				adapter.notifyDataSetChanged();
				listView.refreshAfterDelay(250);
			}	
		}  
		else if(requestCode == 111){
			if(this.pendingComments != null){
				String myMemberId = LoginSession.getCurrentMemberId(this);
				String myMemberName=ArticleManager.getInstance(this).getMemberName(myMemberId);
				String myMemberType=LoginSession.getCurrentMemberType(this);
				String content = (String) data.getExtras().get("content");
				
				AppsArticle comment = new AppsArticle();	
				comment.setMemberId(myMemberId);
				comment.setMemberType(myMemberType);
				comment.setDesc(content);
				comment.setMemberName(myMemberName);	
				// The new comment goes to the top of the list, without an id.
				this.pendingComments.add(0,comment);
				adapter.notifyDataSetChanged();
			}
		}		
	}

	@Override
	public void onBackPressed() {
		// back/close button
		if (isFromRoot) {
			// From the root the parent's back handling runs; otherwise the activity just finishes.
			super.onBackPressed();
		}
		else {
			this.finish();
		}		
	}
}
