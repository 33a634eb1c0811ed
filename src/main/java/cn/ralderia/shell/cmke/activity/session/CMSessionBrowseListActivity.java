/*
 * Shows a pull-to-refresh list of the projects the current member has browsed, plus a button that
 * opens the project list. loadList builds the page request and its cache key, then runs
 * BrowseListLoadCallback off the main thread with PushListCallback receiving the result. loadPage
 * runs PageListTask on a response string, and BrowseListResultCallback gets flags saying whether
 * the data came from cache and whether this was a refresh. browsedProjects is the list instance
 * the adapter was built on, so loaded items have to land in that same list. onResume starts a
 * delayed refresh only while that list is empty.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import cn.ralderia.shell.cmke.CMRootActivity;
import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.activity.project.CMProjectListActivity;
import cn.ralderia.shell.cmke.adapter.BrowseProjectListAdapter;
import cn.ralderia.shell.cmke.data.LoginSession;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.ViewUtils;
import cn.ralderia.shell.cmke.view.AppsNoDataView;

import com.lee.pullrefresh.ui.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 浏览活动列表
 */
public class CMSessionBrowseListActivity extends CMRootActivity implements View.OnClickListener {	
		
	PullToRefreshListView refreshListView;
	BrowseProjectListAdapter adapter;
	AppsNoDataView noDataView;
	private Button browseButton;
	/**
	 * A raw list handed to the adapter in onCreate; its size is what onResume checks.
	 */
	List browsedProjects = new ArrayList();

	/************************************************************ 业务逻辑方法 **************************************************************/

	public final void loadList(boolean isRefresh) {
		if (!httpRequest.isBusy()) {
			// A refresh always asks for page 1; otherwise the page after the inherited currentPage
			// is requested, e.g. currentPage 2 asks for page 3.
			int requestPage = isRefresh ? 1 : (currentPage + 1);
			Map<String, String> optionPairs = new HashMap<String, String>();
			// The current member id is sent under both "rId" and "memberId".
			optionPairs.put("rId", LoginSession.getCurrentMemberId(this));
			optionPairs.put("memberId", LoginSession.getCurrentMemberId(this));
			optionPairs.put("pageNum", requestPage+ "");
			optionPairs.put("pType","9");
			String projectListApi = "visitor/cms/pushMessage/list.htm";
			// The cache key is built from the same path and parameters as the request, so each
			// page number has its own key.
			final String cacheKey = httpRequest.buildUrl(projectListApi, optionPairs);
			//异步加载缓存
			AsyncTaskRunner.runAsync(new BrowseListLoadCallback(this,cacheKey), new PushListCallback(this, cacheKey,requestPage, optionPairs,isRefresh));
		}		
	}


	/**
	 * The data string and cache key are passed through to both tasks, along with the page number
	 * and the two flags.
	 */
	public final void loadPage(boolean isRefresh, String cacheKey,String data, int requestPage, boolean isLoadFromCache) {
		AsyncTaskRunner.runAsync(new PageListTask(this, data), new BrowseListResultCallback(this, isLoadFromCache, isRefresh, cacheKey, data,requestPage));
	}

	/************************************************************ 响应事件方法 **************************************************************/
	@Override
	public void onClick(View v) {
		// The tapped view is disabled for a while before handling, so taps repeated in that window
		// are not processed.
		AppUtils.disableViewTemporarily(v);
		if (v == browseButton) {
			Intent intent=new Intent(CMSessionBrowseListActivity.this, CMProjectListActivity.class);
			// Opens the project list with "isFromRoot" set to false.
			intent.putExtra("isFromRoot", false);
			startActivity(intent);			
		}
	}

	/************************************************************ 重写Activity 生命周期方法 **************************************************************/

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);		
		setContentView(R.layout.activity_session_browse_list);
		super.initBackListener(false);
		setNavigationBarTitle("浏览过的项目");
		noDataView = (AppsNoDataView) ViewUtils.getInstance().findView(CMSessionBrowseListActivity.this, R.id.noDataView);
		browseButton=ViewUtils.getInstance().findButtonAndBindClick(CMSessionBrowseListActivity.this, R.id.browseButton, this);
		// The adapter is created only when none exists, and always on browsedProjects.
		if(adapter == null){
			adapter = new BrowseProjectListAdapter(CMSessionBrowseListActivity.this, browsedProjects);
		}		
		refreshListView = (PullToRefreshListView) super.findViewById(R.id.project_list_view);
		refreshListView.setPullRefreshEnabled(true);
		refreshListView.setMoreLoading(false);
		refreshListView.getRefreshableView().setCacheColorHint(Color.parseColor("#000000"));
		refreshListView.getRefreshableView().setDivider(null);
		refreshListView.getRefreshableView().setDividerHeight(0);
		refreshListView.getRefreshableView().setAdapter(adapter);
		refreshListView.getRefreshableView().setFadingEdgeLength(0);
		// The list's last-page state starts from the inherited isLastPage value.
		refreshListView.setLastPage(isLastPage());
		noDataView.setListener(new BrowseListEmptyListener(this));
		refreshListView.getRefreshableView().setOnItemClickListener(new BrowseItemClickListener(this));
		refreshListView.setOnRefreshListener(new BrowseRefreshListener(this));
		refreshListView.setOnScrollListener(new BrowseListScrollListener(this));
	}

	@Override
	public void onResume() {
		super.onResume();
		// A refresh starts after 250 ms only while the list is empty, so coming back to an already
		// filled list does not reload it.
		if(browsedProjects.size() == 0){
			refreshListView.refreshAfterDelay(250L);
		}
	}
}
