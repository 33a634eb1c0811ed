/*
 * Shows today's growth-value records for the logged-in member in a pull-to-refresh list, one page
 * at a time. loadData builds a request URL from the member id and a page number. It hands that URL
 * to ScoreListLoadTask, whose result goes to ScoreListResultHandler. fetchPage runs
 * ScorePageListParser and passes its outcome, with the raw result text, to ScoreListDataHandler.
 * onResume starts a delayed refresh whenever dataList is still empty, and the bottom button
 * broadcasts a tab switch before closing the screen.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import cn.ralderia.shell.cmke.CMRootActivity;
import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.adapter.ScoreListAdapter;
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

public class CMSessionScoreListActivity extends CMRootActivity implements
		View.OnClickListener {

	List dataList = new ArrayList();
	ScoreListAdapter adapter;
	AppsNoDataView noDataView;// 无资源时的界面
	PullToRefreshListView refreshListView;// 刷新列表
	private Button doButton;
	
	// 加载列表数据
	public final void loadData(boolean showLoading) {
		// No new request is made while httpRequest reports busy, so a pull during a running load
		// does nothing.
		if (httpRequest.isBusy())
			return;
		// Paging continues from currentPage unless showLoading is set, which restarts at page 1:
		// with currentPage 2, a load-more asks for page 3 and a full reload asks for page 1.
		int page = currentPage + 1;
		if (showLoading)
			page = 1;
		// 默认参数
		Map<String, String> params = new HashMap<String, String>();
		String memberId = LoginSession.getCurrentMemberId(this);
		params.put("memberId", memberId);
		params.put("pageNum", page + "");
		String url = httpRequest.buildUrl(
				"visitor/member/integral/conditionByToday.htm", params);
		// The task and the handler get the same url, and the handler also keeps page, params and
		// showLoading.
		AsyncTaskRunner.runAsync(new ScoreListLoadTask(this, url),
				new ScoreListResultHandler(this, url, page, params,
						showLoading));
	}

	// 加载指定页数据
		public final void fetchPage(boolean showLoading, String resultText,
				String url, int page, boolean fetchMore) {
			AsyncTaskRunner.runAsync(
					new ScorePageListParser(CMSessionScoreListActivity.this, url),
					new ScoreListDataHandler(CMSessionScoreListActivity.this, fetchMore,
							showLoading, resultText, url, page));

		}

	@Override
	public void onClick(View v) {
		AppUtils.disableViewTemporarily(v);
		if (v == doButton) {
			Intent intent = new Intent();
			// Receivers of RECEIVE_SELECT_TAB_NOTIFICATION get tabIndex 1, and finish() then
			// closes this screen.
			intent.putExtra("tabIndex", 1);
			intent.setAction("RECEIVE_SELECT_TAB_NOTIFICATION");
			sendBroadcast(intent);
			finish();
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_session_score_list);
		super.initBackListener(false);
		setNavigationBarTitle("今日成长值");

		ViewUtils vu = ViewUtils.getInstance();
		doButton = vu.findButtonAndBindClick(this, R.id.doButton, this);
		
		vu = ViewUtils.getInstance();
		noDataView = (AppsNoDataView) vu.findView(this, R.id.noDataView);

		// The adapter is made only once, around dataList itself.
		if (adapter == null) {
			adapter = new ScoreListAdapter(this, dataList);
		}
		refreshListView = (PullToRefreshListView) super
				.findViewById(R.id.dataListView);
		refreshListView.setPullRefreshEnabled(true);
		refreshListView.setMoreLoading(false);
		refreshListView.getRefreshableView().setCacheColorHint(Color.parseColor("#000000"));
		refreshListView.getRefreshableView().setDivider(null);
		refreshListView.getRefreshableView().setDividerHeight(0);
		refreshListView.getRefreshableView().setAdapter(adapter); 
		refreshListView.getRefreshableView().setFadingEdgeLength(0);

		refreshListView.setLastPage(isLastPage());

		noDataView.setListener(new ScoreListEmptyListener(this));

		refreshListView.getRefreshableView().setOnItemClickListener(new ScoreItemClickListener(this));
		refreshListView.setOnRefreshListener(new ScoreListRefreshListener(this));
		refreshListView.setOnScrollListener(new ScoreListScrollListener(this));

	}

	@Override
	public void onResume() {
		super.onResume();
		// An empty list on resume triggers a refresh 250 ms later; once rows are loaded, coming
		// back does not reload them.
		if (dataList.size() == 0) {
			refreshListView.refreshAfterDelay(250L);
			// 加载数据...
		}
	}

}
