/*
 * Searches resources by keyword in a paged pull-to-refresh list. search validates and stores the
 * keyword, then starts a delayed refresh. loadResults builds the request for the next or first
 * page and hands a cache task and a member callback to AsyncTaskRunner. handleResult passes the
 * JSON to a page-list task and a result callback, also through AsyncTaskRunner.
 */
package cn.ralderia.shell.cmke.activity.resource;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralderia.shell.cmke.CMRootActivity;
import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.adapter.ResourceListAdapter;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.ViewUtils;
import cn.ralderia.shell.cmke.view.ToastHelper;

import com.lee.pullrefresh.ui.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// 资源搜索界面
public class CMResourceSearchActivity extends CMRootActivity {

	PullToRefreshListView listView;

	ResourceListAdapter adapter;

	private EditText searchEditText;

	private LinearLayout submitLayout;

	TextView noDataText;

	/**
	 * Backing list of the adapter, cleared in search when the keyword changes.
	 */
	List results = new ArrayList();

	/**
	 * Keyword sent with every request; it stays empty until the first accepted search.
	 */
	private String keyword = "";

	public final void search() {
		String keywordStr = searchEditText.getText().toString().trim();

		// The text is trimmed first, so a query made only of spaces is rejected with a toast.
		if (AppUtils.isNullOrEmpty(keywordStr)) {
			ToastHelper.showMessage(CMResourceSearchActivity.this, "请输入关键字");
			return;
		}
		// Old results are dropped only for a new keyword. Repeating the same search keeps the
		// current list on screen.
		if (!AppUtils.isEqualTrimmed(keyword, keywordStr)) {
			results.clear();
			adapter.notifyDataSetChanged();
		}

		// Hide keyboard
		AppUtils.hideKeyboard(
				CMResourceSearchActivity.this,
				searchEditText.getWindowToken());

		// Must be stored before listView.refreshAfterDelay(250) so that loadResults sends the new keyword.
		keyword = keywordStr;
		listView.refreshAfterDelay(250);
	}

	public final void loadResults(boolean reload) {
		// Get current page number
		int nextPageNum = currentPage + 1;
		if (reload) {
			nextPageNum = 1;
		}

		// Is data loading?
		if (this.httpRequest.isBusy())
			return;

		// Set parameters
		Map params = new HashMap();
		// The page number is computed before the busy check, but nothing is sent while busy.
		// columnId is always empty and pageNum is sent as a string.
		params.put("columnId", "");
		params.put("pageNum", nextPageNum + "");
		params.put("keyword", keyword);

		// Get http request API
		String method = "visitor/cms/member/list.htm";
		// The URL built from method and params doubles as the cache key passed to both steps.
		String cacheKey = this.httpRequest.buildUrl(method, params);

		// Start load caches
		AsyncTaskRunner.runAsync(
				new ResourceSearchCacheTask(this, cacheKey),
				new ResourceSearchMemberCallback(this, cacheKey, nextPageNum, params, reload));
	}

	public final void handleResult(boolean reload, String cacheKey, String responseJson,
			int nextPageNum, boolean isFromCache) {
		// The page-list task gets only the JSON. The result callback gets it again along with the
		// cache key, page number and both flags.
		AsyncTaskRunner.runAsync(new ResourceSearchPageListTask(this, responseJson),
				new ResourceSearchPageResultCallback(this, isFromCache, reload, cacheKey,
						responseJson, nextPageNum));
	}
	
	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_resource_search);

		// Set up the navigation bar
		this.initBackListener(false);

		// Set up the list view
		if (adapter == null) {
			adapter = new ResourceListAdapter(this, results);
		}
		// Height adjustment is switched off on this adapter before it is attached.
		this.adapter.disableHeightAdjust();

		listView = (PullToRefreshListView) super.findViewById(R.id.project_list_view);
		
		listView.setPullRefreshEnabled(true);
		listView.setMoreLoading(false);

		listView.getRefreshableView().setCacheColorHint(Color.parseColor("#000000"));
		listView.getRefreshableView().setDivider(null);
		listView.getRefreshableView().setDividerHeight(0);
		listView.getRefreshableView().setAdapter(adapter);
		listView.getRefreshableView().setFadingEdgeLength(0);

		listView.setLastPage(isLastPage());

		submitLayout = ViewUtils.getInstance().findLinearLayout(this, R.id.nav_submitButton_layout);

		noDataText = ViewUtils.getInstance().findTextView(this, R.id.no_data_text_view);

		searchEditText = ViewUtils.getInstance().findEditText(this, R.id.searchEditText);
		searchEditText.setHintTextColor(getResources().getColor(R.color.lightGray));

		// The submit area, the keyboard action and pull-to-refresh each get their own listener.
		submitLayout.setOnClickListener(
				new SearchButtonClickListener(this)
				);

		listView.getRefreshableView().setOnItemClickListener(
				new SearchItemClickListener(this)
				);

		listView.setOnRefreshListener(
				new SearchPullListener(this)
				);
		
		listView.setOnScrollListener(
				new ResourceSearchScrollListener(this)
				);

		// Add search listener
		searchEditText.setOnEditorActionListener(
				new ResourceSearchEditorListener(this)
				);
	}

	@Override
	public void onResume() {
		super.onResume();
	}
}
