/*
 * Shows a paged course list from CMS column 143 in a pull-to-refresh list. loadCourses works out
 * the page number and URL and runs CourseTextCallback in the background, then CourseLoadCallback;
 * onCoursePageLoaded parses a response through CoursePageListCallback and CourseResultCallback.
 * The courses list is shared with CourseCardAdapter, and currentPage, httpRequest and isLastPage
 * come from CMRootActivity.
 */
package cn.ralderia.shell.cmke.activity;

import android.os.Bundle;

import cn.ralderia.shell.cmke.CMRootActivity;
import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.activity.course.CourseCardAdapter;
import cn.ralderia.shell.cmke.util.AsyncTaskRunner;

import com.lee.pullrefresh.ui.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CMMainCourseActivity extends CMRootActivity {
	
	PullToRefreshListView listView;
	CourseCardAdapter adapter;

	
	/**
	 * Backs CourseCardAdapter; onResume uses its size to decide whether an initial refresh is
	 * needed.
	 */
	List courses = new ArrayList();
	
	
	/**
	 * Skips the load while httpRequest is busy. The page is currentPage + 1, or 1 on pull refresh,
	 * so with currentPage 2 a normal load asks for page 3.
	 */
	public final void loadCourses(final boolean isPullRefresh) {
		
		if (httpRequest.isBusy())
			return;
		
		int loadPage = currentPage + 1;
		
		if(isPullRefresh)
			loadPage = 1;
		
		String mostRecentUrl = "";
		
		Map params = new HashMap();
		
		
		params.put("columnId", "143");
		params.put("pageNum", new StringBuilder().append(loadPage).toString());
		
		// This URL is passed to CourseTextCallback and CourseLoadCallback along with the page
		// number, params and refresh flag.
		mostRecentUrl = httpRequest.buildUrl("visitor/cms/article/list.htm", params);
	
		
		
		AsyncTaskRunner.runAsync(new CourseTextCallback(
				this, mostRecentUrl), new CourseLoadCallback(
				this, mostRecentUrl, loadPage, params, isPullRefresh));
		

	
		
	}
	
	
	/**
	 * Parses the response text in the background with CoursePageListCallback, then passes the
	 * result and flags to CourseResultCallback.
	 */
	public final void onCoursePageLoaded(final boolean isRefreshing, final String method,
			final String result, final int pageNum, final boolean showProgress) {
		

		
		AsyncTaskRunner.runAsync(new CoursePageListCallback(
				this, result), new CourseResultCallback(
				this, showProgress, isRefreshing, method, result, pageNum));
		
	}

	
	
	//==================Life Cycle Of The Activity========================
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		
		setContentView(R.layout.activity_main_course);
		
		
		//=============== General settings ==============
		
		super.initBackListener(false);
		setNavigationBarTitle(R.string.apps_main_course_list_title);
	
		
		// Built once over courses before the list view exists, so the later setAdapter call binds
		// a non-null adapter.
		if(adapter == null)
			adapter = new CourseCardAdapter(this, courses);
		
		//=============== Pull refresh and load more ===============
		
		listView = (PullToRefreshListView)super.findViewById(R.id.project_list_view);
		
		listView.setPullRefreshEnabled(true);
		listView.setMoreLoading(false);
		
		listView.getRefreshableView().setCacheColorHint(0xFF000000);
		listView.getRefreshableView().setDivider(null);
		listView.getRefreshableView().setDividerHeight(0);
		listView.getRefreshableView().setAdapter(adapter);
		listView.getRefreshableView().setFadingEdgeLength(0); 
		
		// The last-page state starts from whatever the base class reports at creation time.
		listView.setLastPage(isLastPage());
		
		//=============== Event Listeners ==============
		
		listView.getRefreshableView().setOnItemClickListener(new CourseItemClickListener(this));
	
		
		
		listView.setOnRefreshListener(new CoursePullRefreshListener(this));
		listView.setOnScrollListener(new CourseScrollListener(this));
		
		new CourseClickListener(this);
		
	
		
	}
	
	
	@Override
	public void onPause() {
		
		
		super.onPause();
		
		
		
	}
	
	@Override
	public void onResume() {
		
		
		
		super.onResume();

		// When no course has loaded yet, the list refreshes itself after 250 ms.
		if(courses.size() == 0)
			listView.refreshAfterDelay(250L);
			
	
		
	}
	
}
