/*
 * Shows one of several paged "more" lists, chosen by the filter extra in the starting Intent.
 * loadMore maps the filter to an endpoint and page number, runs MoreListTextCallback in the
 * background, then MoreListLoadCallback. onMorePageLoaded parses a response through
 * MoreListPageListCallback and MoreListResultCallback. items backs MoreListAdapter, and
 * currentPage, httpRequest and isLastPage come from CMRootActivity.
 */
package cn.ralderia.shell.cmke.activity;

import android.os.Bundle;

import cn.ralderia.shell.cmke.CMRootActivity;
import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.adapter.MoreListAdapter;
import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.ViewUtils;

import com.lee.pullrefresh.ui.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CMMoreListActivity extends CMRootActivity {

	private String title;
	
	/**
	 * Set from the Intent extras in onCreate; it selects the endpoint in loadMore.
	 */
	String filter;
	
	String currentDataId;
	
	PullToRefreshListView listView;
	MoreListAdapter adapter;
	
	
	List items = new ArrayList();
	

	//==================Data Management========================
	
	
	public final void loadMore(final boolean isPullRefresh) {
		
		// Does nothing while httpRequest is busy. The page is currentPage + 1, or 1 when
		// isPullRefresh is true.
		if (httpRequest.isBusy())
			return;
		
		int loadPage = currentPage + 1;
		
		if(isPullRefresh)
			loadPage = 1;
		
		String rawUrl = "";
		
		Map params = new HashMap();
		

		
		// Only the 60-second topic filter adds a columnId, here 181, on top of pageNum; the three
		// other filters use their own v3 list endpoints.
		if("CM_FILTER_MORE_TOPIC_60_SECOND".equals(filter))
		{
			rawUrl = "visitor/cms/article/list.htm";
			
			params.put("columnId", "181");
		}
			
		else if("CM_FILTER_MORE_PEOPLE".equals(filter))
			rawUrl = "v3/visitor/cms/talentsRecommend/list.htm";
		else if("CM_FILTER_MORE_PROJECT_TALK".equals(filter))
			rawUrl = "v3/visitor/cms/projectInterview/list.htm";
		else if("CM_FILTER_MORE_TOPIC".equals(filter))
			rawUrl = "v3/visitor/cms/topic/list.htm";

		
	
		// With a null or unknown filter, rawUrl is still the empty string when the URL is built
		// here.
		params.put("pageNum", new StringBuilder().append(loadPage).toString());
		
		String mostRecentUrl = httpRequest.buildUrl(rawUrl, params);
		
		// The raw path and params go to MoreListLoadCallback along with the built URL, the page
		// and the refresh flag.
		AsyncTaskRunner.runAsync(new MoreListTextCallback(
				this, mostRecentUrl), new MoreListLoadCallback(
				this, mostRecentUrl, loadPage, rawUrl, params, isPullRefresh));
	}
	
	/**
	 * Parses the result in the background with MoreListPageListCallback, then hands off to
	 * MoreListResultCallback.
	 */
	public final void onMorePageLoaded(final boolean isRefreshing, final String method,
			final String result, final int pageNum, final boolean showProgress) {
		
		AsyncTaskRunner.runAsync(new MoreListPageListCallback(
				this, result), new MoreListResultCallback(
				this, showProgress, isRefreshing, method, result, pageNum));

	}
	
	//==================Life Cycle Of The Activity========================
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_more_list);
		
		
		// Each extra is read only when present, so a missing title, filter or currentDataId leaves
		// that field null.
		if(getIntent().getExtras() != null)
		{
			if(getIntent().getExtras().get("title") != null)
				title = (String)getIntent().getExtras().get("title");
			
			if(getIntent().getExtras().get("filter") != null)
				filter = (String)getIntent().getExtras().get("filter");
			
			if(getIntent().getExtras().get("currentDataId") != null)
				currentDataId = (String)getIntent().getExtras().get("currentDataId");
		}
		
		//=============== General settings ==============
	
		setNavigationBarTitle(title);
		// Called without a navigation bar title check, so the title set on the line above may be
		// null.
		initBackListener(false);
		
		listView = (PullToRefreshListView) ViewUtils.getInstance().findView(this, R.id.dataListView);
		
		// Created once over items, before it is bound to the list view below.
		if(adapter == null)
			adapter = new MoreListAdapter(this, items);

		listView.setPullRefreshEnabled(true);
		listView.setMoreLoading(false);
		
		listView.getRefreshableView().setCacheColorHint(0xFF000000);
		listView.getRefreshableView().setDivider(null);
		listView.getRefreshableView().setDividerHeight(0);
		listView.getRefreshableView().setAdapter(adapter);
		listView.getRefreshableView().setFadingEdgeLength(0); 
		
		listView.setLastPage(isLastPage());
		
		//=============== General settings ==============
		
		listView.getRefreshableView().setOnItemClickListener(new MoreListItemClickListener(this));
		
		listView.setOnRefreshListener(new MoreListRefreshListener(this));
		
		// Starts the first load as a pull refresh, so page 1 is requested whatever currentPage
		// holds.
		loadMore(true);
	}
	
	
	@Override
	public void onResume() {
		
		
		
		super.onResume();

		// onResume runs after onCreate, so if the first load has not filled items yet, the list
		// refreshes after 500 ms.
		if(items.size() == 0)
			listView.refreshAfterDelay(500L);
			
	
	}
	

}
