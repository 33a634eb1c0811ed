/*
 * Shows a pull-to-refresh list of project interviews, loaded page by page from the list endpoint
 * with a cache step. loadPage turns a page number into a cache id, then runs a cache read and a
 * request callback off the main thread. finishLoading parses the cached page and hands it to
 * TalkPageLoadCallback. The adapter wraps the items list, and the callbacks reach it through this
 * activity.
 */
package cn.ralderia.shell.cmke.activity.project;

import android.graphics.Color;
import android.os.Bundle;

import cn.ralderia.shell.cmke.CMRootActivity;
import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.adapter.ProjectTalkAdapter;
import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.ViewUtils;

import com.lee.pullrefresh.ui.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CMProjectTalkMoreListActivity extends CMRootActivity{
	PullToRefreshListView dataListView;  
	ProjectTalkAdapter adapter;
	
  	String filterTag = "CM_FILTER_MORE_PROJECT_TALK";
   	/**
   	 * This list backs ProjectTalkAdapter, and onResume checks its size.
   	 */
   	List items = new ArrayList();
   	private String title;
   	String currentDataId;
   	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_project_talk_more_list);
		
		if(getIntent().getExtras() != null){
			if(getIntent().getExtras().get("title") != null){ 
				title = (String) getIntent().getExtras().get("title");
			}
			if(getIntent().getExtras().get("currentDataId") != null){ 
				currentDataId = (String) getIntent().getExtras().get("currentDataId");
			}
		}
		
		setNavigationBarTitle(title);
		
		initBackListener(false);
		
		dataListView = (PullToRefreshListView) ViewUtils.getInstance().findView(CMProjectTalkMoreListActivity.this, R.id.dataListView);
		if(adapter==null){
			adapter = new ProjectTalkAdapter(CMProjectTalkMoreListActivity.this,items);
		}
		dataListView.setPullRefreshEnabled(true);
		// Loading more starts disabled, and the last-page state comes from the inherited
		// isLastPage.
		dataListView.setMoreLoading(false);  
		dataListView.getRefreshableView().setCacheColorHint(Color.parseColor("#000000"));
		dataListView.getRefreshableView().setDivider(null);
		dataListView.getRefreshableView().setDividerHeight(0);
	    dataListView.getRefreshableView().setAdapter(adapter);
	    dataListView.getRefreshableView().setFadingEdgeLength(0);
	    dataListView.setLastPage(isLastPage());
	    dataListView.getRefreshableView().setOnItemClickListener(new TalkListItemClickListener(this));//设置列表点击事件
	    dataListView.setOnRefreshListener(new TalkListRefreshListener(this));
	    
	    loadPage(true);
	    
	}
	
	public void onResume() {
		super.onResume();  
		// If the list is empty on resume, a refresh is triggered 500 ms later.
		if(items.size()==0){
			dataListView.refreshAfterDelay(500L);
		}
	}  
	  
	
	/**
	 * Does nothing while a request is busy. Otherwise the page is the one after the inherited
	 * currentPage, unless isReset is true. For example, currentPage 2 sends pageNum "3", and a
	 * reset always sends "1".
	 */
	public final void loadPage(boolean isReset){
		if(httpRequest.isBusy()){
			return;
		}
		int page = currentPage + 1;
    	if (isReset) {  
			page = 1; 
    	}  
    	//获取cache
    	Map<String, String> params = new HashMap<String, String>();
		params.put("pageNum", page+"");
		// The full URL, including pageNum, is the cache key, so each page is cached separately.
		String cache_id = httpRequest.buildUrl("v3/visitor/cms/projectInterview/list.htm", params);
		AsyncTaskRunner.runAsync(new TalkCacheReadCallable(this,cache_id), new TalkPageRequestCallback(this, cache_id,page, "v3/visitor/cms/projectInterview/list.htm",params, isReset));
	}  
	  
	/**
	 * Parsing runs off the main thread. isUsedCache, filter, page and isReset pass through
	 * unchanged to TalkPageLoadCallback.
	 */
	public final void finishLoading(final boolean isUsedCache,String filter, final String cacheId, int page, final boolean isReset){
 		AsyncTaskRunner.runAsync(new TalkPageListParser(this, cacheId),new TalkPageLoadCallback(this, isReset, isUsedCache, filter, cacheId, page));
  	}
   	
	
}
