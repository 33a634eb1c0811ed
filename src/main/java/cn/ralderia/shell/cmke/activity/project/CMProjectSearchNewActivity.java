/*
 * Searches projects by keyword and shows the results in a pull-to-refresh list. onSearch checks
 * the keyword, clears old results when the keyword changed, and schedules a list refresh.
 * loadProjects builds the request URL for the first or next page and runs it through background
 * helpers. The replies come back through onProjectPageLoaded, which parses them off the UI thread.
 * When the detail page returns with request code 1234, the tapped project's vote count is raised
 * by one locally.
 */
package cn.ralderia.shell.cmke.activity.project;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralderia.shell.cmke.CMRootActivity;
import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.data.LoginSession;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.ViewUtils;
import cn.ralderia.shell.cmke.view.ToastHelper;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import com.lee.pullrefresh.ui.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// 项目搜索结果列表 -- CMProjectSearchNewActivity
public class CMProjectSearchNewActivity extends CMRootActivity {

	PullToRefreshListView listView; // 项目列表
	TextView noDataText; // 无数据提示视图
	ProjectListAdapter adapter; // 列表适配器
	List projects = new ArrayList(); // 项目列表数据集合
	private EditText searchEditText; // 搜索输入框
	private LinearLayout submitLayout; // 搜索提交按钮
	private String keyword = ""; // 搜索关键字
	private boolean isSigning = false; // 是否只搜索签约项目
	AppsArticle selectedArticle = null; // 用户点击的项目（用于从项目详情返回后，更新点赞数）

	// 加载更多数据
	public final void loadProjects(boolean reload) {
		// Skips while the inherited httpRequest is busy, so requests never overlap. A reload asks
		// for page 1; otherwise the next page is currentPage + 1.
		if (httpRequest.isBusy()) {
			return;
		}

		int page = currentPage + 1; // 默认加载下一页数据
		if (reload) {
			page = 1; // 从第一页重新加载
		}

		Map<String, String> paraMap = new HashMap<String, String>();
		paraMap.put("columnId", "1");
		paraMap.put("pageNum", page + "");
		// The keyword is the trimmed text saved by onSearch. The column id stays fixed at 1 for
		// every search.
		paraMap.put("keyword", keyword);
		// isSigning is sent only when true. Otherwise the parameter is left out entirely rather
		// than sent as 0.
		if (isSigning) {
			paraMap.put("isSigning", "1");
		}

		// status is 5 when LoginSession reports member type 1, and 4 for any other type, including
		// none.
		if (AppUtils.isEqualTrimmed(LoginSession.getCurrentMemberType(this), "1")) {
			paraMap.put("status", "5");
		} else {
			paraMap.put("status", "4");
		}

		String url = httpRequest.buildUrl("visitor/cms/project/list.htm", paraMap);
		AsyncTaskRunner.runAsync(new SearchKeywordLoader(this, url),
				new SearchListRequestCallback(this, url, page,
						paraMap, reload));

	} // END void loadProjects

	// 加载列表数据
	public final void onProjectPageLoaded(boolean reload, String keyword, String json,
			int page, boolean fromCache) {

		// 异步加载数据
		AsyncTaskRunner.runAsync(new SearchPageListParser(this, json), new SearchListResultCallback(this,
				fromCache, reload, keyword, json, page));

	} // end void onProjectPageLoaded

	// 子页面返回后回调
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Reacts only to a successful return with request code 1234. The vote count is read with 0
		// as the fallback passed to toInteger, then incremented, so "7" becomes "8".
		if (resultCode == Activity.RESULT_OK && requestCode == 1234) {
			// Skips when the results were cleared or nothing was tapped. The count is changed on
			// selectedArticle itself, and notifyDataSetChanged redraws the rows.
			if (projects.size() > 0 && selectedArticle != null) {
				// 从详情页返回后，点赞数加1
				int vote = AppUtils.toInteger(
						selectedArticle
								.getIsvotedCount(), 0);
				vote = vote + 1;
				selectedArticle.setIsvotedCount(vote + "");

				adapter.notifyDataSetChanged(); // 更新列表
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_project_search);

		// 读取传递的isSigning
		if (getIntent().getExtras() != null
				&& getIntent().getExtras().get("isSigning") != null) {
			// The extra is cast to Boolean, and it is read only when present; without it, the
			// search is not limited to signed projects.
			isSigning = (Boolean) getIntent().getExtras().get("isSigning");
		}

		// 设置标题导航栏
		initBackListener(false);

		// 初始化列表视图适配器
		if (adapter == null) {
			adapter = new ProjectListAdapter(this, projects);
		}

		listView = (PullToRefreshListView) super
				.findViewById(R.id.project_list_view);
		listView.setPullRefreshEnabled(true);
		listView.setMoreLoading(false);
		// 设置列表样式（无分割线）
		listView.getRefreshableView()
				.setCacheColorHint(Color.parseColor("#000000"));
		listView.getRefreshableView().setDivider(null);
		listView.getRefreshableView()
				.setDividerHeight(0);
		listView.getRefreshableView()
				.setAdapter(adapter);
		listView.getRefreshableView()
				.setFadingEdgeLength(0);
		listView.setLastPage(isLastPage()); // 根据条件确定是否显示"下一页"按钮

		submitLayout = ViewUtils.getInstance()
				.findLinearLayout(this,
						R.id.nav_submitButton_layout);
		noDataText = ViewUtils.getInstance().findTextView(this,
				R.id.no_data_text_view);
		searchEditText = ViewUtils
				.getInstance().findEditText(this,
						R.id.searchEditText);

		searchEditText.setHintTextColor(getResources().getColor(
				R.color.lightGray));

		submitLayout.setOnClickListener(new SearchClickListener(
				this));

		// 列表点击事件
		listView.getRefreshableView()
				.setOnItemClickListener(new SearchItemClickListener(this));

		// 列表上拉加载和下拉刷新事件
		listView
				.setOnRefreshListener(new SearchRefreshListener(this));
		listView
				.setOnScrollListener(new SearchScrollListener(this));

		// 搜索按钮回车事件
		searchEditText.setOnEditorActionListener(new SearchEditorActionListener(this));
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	// 搜索
	public final void onSearch() {
		// Empty or whitespace-only input shows a toast and does nothing else. A changed keyword
		// clears the old results first, while the same keyword keeps them and only refreshes.
		String key = searchEditText.getText().toString().trim();
		if (AppUtils.isNullOrEmpty(key)) {
			ToastHelper.showMessage(CMProjectSearchNewActivity.this, "请输入项目名称");
		} else {
			if (!AppUtils.isEqualTrimmed(keyword, key)) {
				// 新搜索了，需要清空之前数据
				projects.clear();
				adapter.notifyDataSetChanged();
			}

			// 隐藏虚拟键盘
			AppUtils.hideKeyboard(CMProjectSearchNewActivity.this,
					searchEditText.getWindowToken());

			// keyword is updated before the refresh fires 250 ms later, so the next request is
			// built with the new value.
			keyword = key;
			listView.refreshAfterDelay(250L);
		}
	}
}
