/*
 * Lists courses in a pull-to-refresh list, lets the member enroll, and shows a banner about
 * enrolled courses. requestCourseList builds the page URL and hands it to CourseListCacheCallable
 * and CourseListLoadCallback, and loadCourseList parses a response body into the list.
 * startAutoRefresh calls startUpdate with 60000 ms values. doUpdate posts a message that makes
 * CourseListHandler request page one again, and onPause and onDestroy pass false to turn the
 * updates off. enrollChecker is separate from httpRequest, so an enroll request and a list request
 * can be in flight at the same time.
 */
package cn.ralderia.shell.cmke.activity.course;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralderia.shell.cmke.CMRootActivity;
import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.data.LoginSession;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.DownloadManager;
import cn.ralderia.shell.cmke.util.HttpRequester;
import cn.ralderia.shell.cmke.util.ViewUtils;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import com.lee.pullrefresh.ui.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class CMCourseListActivity extends CMRootActivity {

	PullToRefreshListView listView;
	CourseListAdapter adapter;
	List courseList;
	/**
	 * When set and the list is not empty, onCreate schedules a refresh after 1500 ms and clears
	 * the flag.
	 */
	boolean needRefresh;
	private RelativeLayout operationLayout;
	private TextView operationText;

	/**
	 * Created in the constructor so that doUpdate can post to it at any time after construction.
	 */
	private Handler updateHandler;

	public CMCourseListActivity() {
		courseList = new ArrayList();
		needRefresh = false;
		updateHandler = new CourseListHandler(this);
	}

	/**
	 * Skipped while enrollChecker is busy, so repeated taps do not send duplicate enroll requests.
	 * It posts status 1 with the course id and the current member id, and EnrollRequestListener
	 * handles the reply.
	 */
	static void enrollCourse(CMCourseListActivity activity, AppsArticle article) {
		if (!activity.enrollChecker.isBusy()) {
			Map parameters = new HashMap();
			parameters.put("status", "1");
			parameters.put("courseId", article.getId());
			parameters.put("memberId", LoginSession.getCurrentMemberId(activity));
			activity.enrollChecker.postForm(new EnrollRequestListener(activity, article),
					"v32/visitor/course/enroll/create.htm", parameters,
					"v32/visitor/course/enroll/create.htm");
		}
	}

	/**
	 * Does nothing while httpRequest is busy. It asks for the page after currentPage, or page 1 on
	 * refresh; e.g. currentPage 2 without refresh asks for page 3.
	 */
	static void requestCourseList(CMCourseListActivity activity, boolean refresh) {
		if (!activity.httpRequest.isBusy()) {
			int page = activity.currentPage + 1;
			if (refresh) {
				page = 1;
			}
			Map parameters = new HashMap();
			parameters.put("pageNum",
					String.valueOf(page));
			parameters.put("memberId",
					LoginSession.getCurrentMemberId(activity));
			// The URL built from the parameters is the cache key given to both the cache reader
			// and the load callback.
			String cacheUrl = activity.httpRequest.buildUrl(
					"v32/visitor/course/list.htm", parameters);
			AsyncTaskRunner.runAsync(new CourseListCacheCallable(activity, cacheUrl),
					new CourseListLoadCallback(activity, cacheUrl, page,
							parameters, refresh));
		}
	}

	/**
	 * Looks only at enrolled courses (isEnroll 1). Status 0 shows a white hint and keeps scanning.
	 * Status 1 shows a red prompt and stops, so a status-1 course wins over any status-0 one
	 * before it. With no match the banner is hidden.
	 */
	public final void updateEnrollStatus() {
		boolean bannerShown = false;
		for (Iterator iterator = courseList.iterator(); iterator.hasNext();) {
			AppsArticle article = (AppsArticle) iterator.next();
			if (AppUtils.toDouble(article.getIsEnroll()) == 1.0D) {
				if (AppUtils.toDouble(article.getStatus()) == 0.0D) {
					operationText.setTextColor(getResources().getColor(R.color.white));
					operationText.setText("亲可以提前10分钟进入教室哦");
					operationLayout.setVisibility(View.VISIBLE);
					bannerShown = true;
				} else if (AppUtils.toDouble(article.getStatus()) == 1.0D) {
					operationText.setTextColor(getResources().getColor(R.color.color_default_red));
					operationText.setText("提醒：现在可以进入课室了");
					operationLayout.setVisibility(View.VISIBLE);
					bannerShown = true;
					break;
				}
			}
		};
		if (!bannerShown)
			operationLayout.setVisibility(View.GONE);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_course_list);
		setNavigationBarTitle("在线创谈");
		initBackListener(false);
		enrollChecker = new HttpRequester(this);
		sessionManager = DownloadManager.getInstance();
		operationLayout = ViewUtils.getInstance().findRelativeLayout(this, R.id.operationLayout);
		operationText = ViewUtils.getInstance().findTextView(this, R.id.operationTextView);
		listView = (PullToRefreshListView) ViewUtils.getInstance().findView(this, R.id.courseListView);
		if (adapter == null) {
			this.adapter = new CourseListAdapter(this, courseList);
		}
		listView.setPullRefreshEnabled(true);
		listView.setMoreLoading(false);
		listView.getRefreshableView().setCacheColorHint(Color.parseColor("#F2F2F2"));
		listView.getRefreshableView().setDivider(null);
		listView.getRefreshableView().setDividerHeight(0);
		listView.getRefreshableView().setAdapter(adapter);
		listView.getRefreshableView().setFadingEdgeLength(0);
		listView.setLastPage(isLastPage());
		// An empty list gets a first load after 500 ms; a non-empty list refreshes only when
		// needRefresh was set.
		if (this.courseList.size() == 0) {
			listView.refreshAfterDelay(500L);
		} else if (this.needRefresh) {
			listView.refreshAfterDelay(1500L);
			needRefresh = false;
		}
		ViewUtils.getInstance().findViewAndBindClick(this, R.id.nav_rightButton_layout, new ShowTipDialogListener(this));
		listView.setOnRefreshListener(new CourseListRefreshListener(this));
		adapter.setItemListener(new CourseItemActionHandler(this));
		startAutoRefresh();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Passes false to stop the periodic refresh when the screen is destroyed.
		startUpdate(false, 0, 0);
	}

	@Override
	public void onPause() {
		super.onPause();
		// Stopped while paused; onResume starts it again.
		startUpdate(false, 0, 0);
	}

	@Override
	public void onResume() {
		super.onResume();
		startAutoRefresh();
	}

	private void startAutoRefresh() {
		// A delay and a period of 60000 ms, one minute.
		startUpdate(true, 60000, 60000);
	}

	@Override
	public void doUpdate() {
		// CourseListHandler reads none of the message's fields, so an empty Message is enough to
		// trigger a page-one refresh.
		this.updateHandler.sendMessage(new Message());
	}

	/**
	 * PageListParseCallable parses responseBody, then CourseListCallback applies the result with
	 * the cacheEnabled, isRefresh, cacheKey and pageNum values given here.
	 */
	public final void loadCourseList(boolean isRefresh, String cacheKey, String responseBody, int pageNum,
			boolean cacheEnabled)
	{
		AsyncTaskRunner.runAsync(new PageListParseCallable(this, responseBody), new CourseListCallback(this,
				cacheEnabled, isRefresh, cacheKey, responseBody, pageNum));
	}

	/**
	 * Used only for enroll requests, so its busy state never blocks list loading.
	 */
	HttpRequester enrollChecker;

	DownloadManager sessionManager;
}
