/*
 * Runs a keyword search over resources in a paged pull-to-refresh list backed by
 * ResourceMemberAdapter. search checks and stores the keyword and triggers a refresh after 250 ms.
 * loadResults builds the page request and passes a cache task and a member callback to
 * AsyncTaskRunner. handleResult sends the response to a page-list task and a result callback the
 * same way.
 */
package cn.ralderia.shell.cmke.activity.resource;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralderia.shell.cmke.CMRootActivity;
import cn.ralderia.shell.cmke.R;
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
public class CMResourceSearchNewActivity extends CMRootActivity {

	PullToRefreshListView listView;
	ResourceMemberAdapter adapter;
	private EditText searchEditText;
	private LinearLayout submitLayout;
	TextView noDataText;
	/**
	 * Items the adapter displays, cleared by search whenever the keyword differs from the stored
	 * one.
	 */
	List results = new ArrayList();
	/**
	 * Sent as the keyword parameter; empty until a search is accepted.
	 */
	private String keyword = "";

	public final void search() {
		String keywordStr = searchEditText.getText().toString().trim();
		// After trimming, an empty keyword only shows a toast and starts no load.
		if (AppUtils.isNullOrEmpty(keywordStr)) {
			ToastHelper.showMessage(CMResourceSearchNewActivity.this, "请输入关键字");
			return;
		}
		// Comparing trimmed strings means "abc" then "abc " count as the same search, so the list
		// is not cleared.
		if (!AppUtils.isEqualTrimmed(keyword, keywordStr)) {
			results.clear();
			adapter.notifyDataSetChanged();
		}

		// Hide keyboard
		AppUtils.hideKeyboard(
				CMResourceSearchNewActivity.this,
				searchEditText.getWindowToken());

		// Set before listView.refreshAfterDelay(250) so that the load reads it.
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
		// Nothing is sent while httpRequest is busy. columnId stays empty and pageNum is passed as
		// text.
		params.put("columnId", "");
		params.put("pageNum", nextPageNum + "");
		params.put("keyword", keyword);

		// Get http request API
		String method = "visitor/cms/member/list.htm";
		// The built URL is reused as the cache key for both callbacks.
		String cacheKey = this.httpRequest.buildUrl(method, params);

		// Start load caches
		AsyncTaskRunner.runAsync(
				new ResourceSearchNewCacheTask(this, cacheKey),
				new ResourceSearchNewMemberCallback(this, cacheKey, nextPageNum, params, reload));
	}

	public final void handleResult(boolean reload, String cacheKey, String responseJson,
			int nextPageNum, boolean isFromCache) {
		// Parsing and applying are split between the two AsyncTaskRunner arguments. Only the
		// second one gets the cache key, page number and flags.
		AsyncTaskRunner.runAsync(new ResourceSearchNewPageListTask(this, responseJson),
				new ResourceSearchNewPageResultCallback(this, isFromCache, reload, cacheKey,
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
			// The adapter is created only once, over results.
			adapter = new ResourceMemberAdapter(this, results);
		}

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
		// Taps on the submit area, the keyboard action and pull-to-refresh each have separate
		// listeners.
		submitLayout.setOnClickListener(
				new ResourceSearchNewClickListener(this)
				);
		listView.getRefreshableView().setOnItemClickListener(
				new ResourceSearchNewItemClickListener(this)
				);
		listView.setOnRefreshListener(
				new ResourceSearchNewRefreshListener(this)
				);
		listView.setOnScrollListener(
				new ResourceSearchNewScrollListener(this)
				);

		// Add search listener
		searchEditText.setOnEditorActionListener(
				new ResourceSearchNewEditorListener(this)
				);
	}

	@Override
	public void onResume() {
		super.onResume();
	}
}
