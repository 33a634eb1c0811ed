/*
 * Shows a pull-to-refresh list of projects filtered by city, progress stage and column, and loads
 * the column choices used by the column picker. City, progress and financing filters are kept in
 * preferences, while the column filter is kept in filterColumn. registerLogoutReceiver reads these
 * filters into request parameters and runs the request through background helpers. Project JSON
 * comes back through onProjectPageLoaded. Column JSON, from the cache first and then from the
 * network, goes through loadColumnData to a background parser. onActivityResult applies a picker's
 * choice, resets the list to the placeholder entry and schedules an immediate refresh.
 */
package cn.ralderia.shell.cmke.activity.project;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralderia.shell.cmke.CMMainRootActivity;
import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.data.AppsCacheManager;
import cn.ralderia.shell.cmke.data.CodeConverter;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.HttpRequester;
import cn.ralderia.shell.cmke.util.PrefsUtil;
import cn.ralderia.shell.cmke.util.ViewUtils;
import cn.ralderia.shell.cmke.view.AppsNoDataView;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import com.lee.pullrefresh.ui.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// 项目筛选结果列表 -- CMProjectListActivity
public class CMProjectListActivity extends CMMainRootActivity implements
		OnLoginRequiredListener {

	/**
	 * Placeholder row put back at index 0 after every reload or filter change. A list holding only
	 * this object counts as empty when choosing whether to show the not-found view, and the object
	 * is matched by identity, not by content.
	 */
	private AppsArticle emptyArticle = new AppsArticle();

	private AppsArticle filterColumn; // 需要筛选的领域（默认为全部，当用户选择具体领域后，需要加筛选条件）
	PullToRefreshListView projectListView; // 项目列表
	private ProjectListAdapter adapter; // 列表适配器
	HttpRequester projectRequest; // 项目筛选接口请求器
	AppsNoDataView noDataView; // 无数据提示视图
	private TextView areaTextView; // 地域筛选文本标签
	private TextView columnNameTextView; // 领域筛选文本标签
	private TextView progressTextView; // 进度筛选文本标签
	Button postButton; // 搜索按钮（已隐藏）
	RelativeLayout areaLayout; // 定义地域筛选布局标签
	RelativeLayout columnLayout; // 定义领域筛选布局标签
	RelativeLayout progressLayout; // 定义进度筛选布局标签

	List projectList = new ArrayList(); // 项目列表数据集合
	private HttpRequester columnRequest; // 领域筛选接口请求器
	List columnList = new ArrayList(); // 领域列表数据集合
	AppsArticle allColumn; // 表示全部领域的对象
	/**
	 * Holds the raw JSON of the latest column load.
	 */
	String currentColumnJson = ""; // 最近一次加载的领域数据
	String previousColumnJson = ""; // 上一次加载的领域数据
	boolean columnsLoaded = false; // 标志是否已加载领域列表
	boolean needRefresh = false; // 标志当前视图可见时，是否需要刷新列表
	private boolean isFromRoot = true; // 是否从菜单打开，默认为true

	// 加载领域数据的异步请求（实现见loadColumnData）
	private void loadColumns() {
		// Skips while either requester is busy, so a column load never overlaps a project load. A
		// skipped call is not retried here; a later onPageReset or onResume tries again while
		// columnList is still empty.
		if (columnRequest.isBusy() || projectRequest.isBusy()) {
			return; // 正在网络请求时，直接返回
		}

		Map<String, String> paraMap = new HashMap<String, String>();
		// Asks for columns under parent id 1, the same id that onCreate gives to allColumn.
		paraMap.put("parentId", "1");

		// 初始化领域列表
		if (columnList.size() == 0) {
			// Only on the first load is the cached reply for this exact URL shown at once, with
			// isAsynLoading false. If there is no cache entry, or it is empty, this step is
			// skipped and the screen waits for the network.
			String url = columnRequest.buildUrl(
					"visitor/cms/column/list.htm", paraMap);
			String cachedJson = AppsCacheManager.getInstance()
					.getCachedJson(
							this,
							url, "");
			if (!AppUtils.isNullOrEmpty(cachedJson)) {
				loadColumnData(url, cachedJson, false); // 使用缓存的领域数据
			}
		}

		// The network request runs even after a cache hit. The same path is passed as the last
		// argument, alongside the callback and parameters.
		columnRequest.postForm(new ProjectColumnRequestCallback(this),
				"visitor/cms/column/list.htm", paraMap, "visitor/cms/column/list.htm");

	} // end void loadColumns()

	// 页面重置时调用
	@Override
	public final void onPageReset() {
		// Reloads only what is missing: columns if none are loaded, projects if the list is empty.
		// A list that holds just the placeholder has size 1, so it is not refreshed here.
		super.onPageReset();

		if (columnList.size() == 0) {
			loadColumns(); // 加载领域列表
		}

		if (projectList.size() == 0) {
			projectListView.refreshAfterDelay(250L); // 自动开始刷新
		}
	}

	// 加载领域数据成功后，填充数据到列表选择窗口
	public final void loadColumnData(String url, String json,
			boolean isAsynLoading) {

		// After this swap, previousColumnJson holds the JSON from the load before this one. A cache hit
		// followed by the network reply produces two calls here.
		previousColumnJson = currentColumnJson; // 记录当前
		currentColumnJson = json;

		// 启动异步解析线程
		ProjectListResultCallback callback = new ProjectListResultCallback(this, isAsynLoading, url, json);
		// Parsing runs off the UI thread. The callback also receives url, json and isAsynLoading,
		// so it can tell a cached load from a network one.
		ArticleArrayParser backParser = new ArticleArrayParser(this, json);
		AsyncTaskRunner.runAsync(backParser, callback);

	}

	// 加载项目列表数据
	public final void onProjectPageLoaded(boolean reload, String url, String json,
			int page, boolean isFromNetwork) {

		// If toPageList returns null, the list stays unchanged, but the refresh header is still
		// collapsed below.
		Map<String, Object> jsonMap = AppsArticle.toPageList(json);
		if (jsonMap != null) {
			// 如果有数据，则尝试缓存数据
			try {
				if (isFromNetwork) {

					// Only network replies go to ProjectListLoader, which runs in the background
					// with a null callback. Pages taken from the cache skip this step.
					AsyncTaskRunner.runAsync(new ProjectListLoader(this, url, json, page), null);
				}

				// 填充数据到列表
				@SuppressWarnings("unchecked")
				List<AppsArticle> articleList = (List<AppsArticle>) jsonMap.get("pageList");
				updatePaging(jsonMap); // 设置分页状态

				// A reload drops the old rows and puts the placeholder back at index 0 before the
				// new rows are appended.
				if (reload) {
					// 如果是刷新的，需要清空老数据
					projectList.clear();
					projectList.add(emptyArticle);

				}

				// 填充新数据
				List addList = new ArrayList();
				// Each incoming row is compared by trimmed project id against every row already in
				// projectList. For example, if the list holds A and B and the page returns B and
				// C, only C is appended. Rows in the same page are not compared with each other,
				// because addList is merged only after the loop.
				for (int i = 0; i < articleList.size(); i++) {
					AppsArticle item = articleList.get(i);

					boolean needAdd = true;
					for (int j = 0; j < projectList.size(); j++) {
						AppsArticle listed = (AppsArticle) projectList
								.get(j);
						if (AppUtils.isEqualTrimmed(
								item.getProjectId(),
								listed.getProjectId())) {
							needAdd = false;
							break;
						}
					}

					if (needAdd) {
						// 不存在重复，需要添加到列表
						addList.add(item);
					}
				}
				projectList.addAll(addList); // 添加到列表

				adapter.notifyDataSetChanged();

			} catch (Exception e) {
				// A failure in the cast, the paging update or the merge is printed, and execution
				// goes on so that the refresh header is still collapsed.
				e.printStackTrace();
			}
		}

		projectListView.restoreAfterAction(); // 收起刷新
		// isLastPage reflects the paging state that updatePaging set from this page, so the
		// next-page control hides on the final page.
		projectListView.setLastPage(isLastPage()); // 控制是否显示下一页按钮

		// Only network results decide the empty state, so a cached page never switches noDataView.
		// Either no rows or the placeholder alone counts as empty.
		if (isFromNetwork) {
			// 根据数据设置noDataView是否显示
			if (projectList.size() == 0 || (projectList.size() == 1
					&& projectList.get(0) == emptyArticle)) {
				noDataView.showNotFound();
			} else {
				noDataView.hide();
			}
		}
	}

	// 加载项目列表数据
	public final void registerLogoutReceiver(boolean nextPage) {
		// Returns early while a project request is busy, so a pull-to-refresh and a load-more
		// cannot overlap. Filters are read from preferences on every call, so a value saved by
		// onActivityResult applies to the next request.
		if (columnList == null || projectRequest.isBusy()) {
			return; // 避免重复网络请求
		}

		String city = (String) PrefsUtil.getPref(this, "CM_FILTER_PROJECT_CITY",
				"", 5);
		String progress = (String) PrefsUtil
				.getPref(this,
						"CM_FILTER_PROJECT_PROGRESS", "", 5);
		String rongzi = (String) PrefsUtil.getPref(this,
				"CM_FILTER_PROJECT_RONGZI", "", 5);

		// Progress and financing labels are turned into codes by CodeConverter, while the city is
		// sent as the stored text. An empty city means no area filter.
		String progressCode = CodeConverter
				.stageToCode(progress); // 映射项目类别编码
		String fundCode = CodeConverter
				.fundAmountToCode(rongzi); // 映射融资金额编码

		String columnId = filterColumn.getId();
		// When nextPage is true, the request restarts at page 1 and is treated as a reload.
		// Otherwise it asks for currentPage + 1; for example, page 3 after page 2 was loaded.
		int page = currentPage + 1; // 默认加载下一页数据
		if (nextPage) {
			page = 1; // 从第一页重新加载
		}

		Map<String, String> paraMap = new HashMap<String, String>();
		paraMap.put("columnId", columnId);
		paraMap.put("pageNum", page + "");

		paraMap.put("status", "1");
		paraMap.put("area", city);
		paraMap.put("progress", progressCode);
		paraMap.put("fund", fundCode);

		String url = projectRequest.buildUrl("visitor/cms/project/list.htm", paraMap);
		final Map<String, String> paraMap_ = paraMap;
		final boolean reload = nextPage;

		// The full URL is built here. ProjectListCityCallback runs in the background, and
		// ProjectListLoadCallback gets its result together with the page, the parameters and the
		// reload flag.
		AsyncTaskRunner.runAsync(new ProjectListCityCallback(this, url),
				new ProjectListLoadCallback(this, url, page,
						paraMap_, reload));
	}

	// 需要登录时回调
	@Override
	public final void onLoginRequired() {
		showConfirmDialog("推荐项目仅对签约投资人开放", "确定");

	}

	// 子页面返回后回调[请求码：1表示地域，4表示项目进度，6表示领域]
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only RESULT_OK is handled, so a cancelled picker leaves both the filters and the list
		// alone. In each branch, picking the label already shown does nothing, so choosing the
		// same value again causes no reload.
		if (resultCode == Activity.RESULT_OK) {
			if (requestCode == 1) {
				// 返回地域名称
				String oneMap = data.getExtras().getString("valueStr");

				String area = oneMap; // 默认显示[全部]
				String areaCode = ""; // 筛选[全部]不需要编码
				// An empty pick or 全部 shows the default label 城市 and stores an empty city, which
				// removes the area filter.
				if (AppUtils.isNullOrEmpty(oneMap)
						|| AppUtils.isEqualTrimmed(oneMap, "全部")) {
					area = "城市";
					areaCode = "";

				} else {
					area = oneMap;
					areaCode = area; // 注：地域筛选不需要编码
				}

				if (!AppUtils.isEqualTrimmed(areaTextView
						.getText().toString(), area)) {
					// 筛选更新
					areaTextView.setText(area);
					// The city is saved to preferences because registerLogoutReceiver reads it
					// from there, not from the label.
					PrefsUtil
							.putPref(
									this,
									"CM_FILTER_PROJECT_CITY", areaCode,
									5);

					// 清空列表，重新加载
					projectList.clear();
					// The placeholder is put back and noDataView hidden so the list does not look
					// empty while the new filter loads. A delay of 0 starts the refresh at once.
					projectList.add(emptyArticle);
					adapter.notifyDataSetChanged();
					noDataView.hide();
					projectListView.refreshAfterDelay(0L);

				}

			} else if (requestCode == 4) {
				// 返回项目进度
				String progress = data.getExtras().getString("key");

				String area = progress; // 默认显示[全部]
				// Only the label falls back to 进度. The stored value stays the raw key, which may
				// be empty, and CodeConverter maps it when the request is built.
				if (AppUtils.isNullOrEmpty(area)) {
					area = "进度";
				}

				if (!AppUtils.isEqualTrimmed(progressTextView
						.getText().toString(), area)) {
					// 筛选更新
					progressTextView.setText(area);
					PrefsUtil
							.putPref(
									this,
									"CM_FILTER_PROJECT_PROGRESS", progress,
									5);

					// 清空列表，重新加载
					projectList.clear();
					projectList.add(emptyArticle);
					adapter.notifyDataSetChanged();
					noDataView.hide();
					projectListView.refreshAfterDelay(0L);

				}

			} else if (requestCode == 6) {
				// 返回领域分类[需要编码和名称]
				String column = data.getExtras().getString("key");
				// The column filter lives only in filterColumn, not in preferences. The returned
				// id is used as given, and an empty name displays as 领域.
				String columnId = data.getExtras().getString("id");

				String area = column; // 默认显示[全部]
				if (AppUtils.isNullOrEmpty(area)) {
					area = "领域";
				}

				if (!AppUtils.isEqualTrimmed(columnNameTextView
						.getText().toString(), area)) {
					// 筛选更新
					columnNameTextView.setText(area);
					filterColumn = new AppsArticle();
					filterColumn.setId(columnId);
					filterColumn.setColumnName(area);

					// 清空列表，重新加载
					projectList.clear();
					projectList.add(emptyArticle);
					adapter.notifyDataSetChanged();
					noDataView.hide();
					projectListView.refreshAfterDelay(0L);
				}
			}
		}

	} // end onActivityResult

	// 页面第一次创建时调用
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// 读取是否从菜单打开
		if (getIntent().getExtras() != null
				&& getIntent().getExtras().get("isFromRoot") != null) {
			// isFromRoot chooses between the base class's initialize and its onCreate. It also
			// decides whether the back button shows and whether onResume reloads missing data.
			isFromRoot = (Boolean) getIntent().getExtras().get("isFromRoot");
		}

		if (isFromRoot) {
			super.initialize(savedInstanceState);
		} else {
			super.onCreate(savedInstanceState);
		}

		setContentView(R.layout.activity_project_list);

		// 初始化网络请求器
		columnRequest = new HttpRequester(this); // 领域数据请求接口
		projectRequest = new HttpRequester(this); // 推荐项目接口

		// 创建分栏对象
		if (allColumn == null) {
			allColumn = new AppsArticle();
			allColumn.setColumnName("全部");
			allColumn.setColumnTitle("1");
			allColumn.setId("1");

			filterColumn = allColumn; // 默认查看全部
		}

		// 初始化变量
		setNavTitle("项目列表");
		setBackButtonVisible(isFromRoot);

		// 重置筛选条件
		PrefsUtil.putPref(this, "CM_FILTER_PROJECT_CITY", "", 5);
		PrefsUtil.putPref(this, "CM_FILTER_PROJECT_PROGRESS", "",
				5);

		postButton = ViewUtils.getInstance().findButton(this,
				R.id.postButton); // 搜索按钮（隐藏）
		areaLayout = ViewUtils.getInstance().findRelativeLayout(
				this, R.id.areaLayout); // 地域筛选按钮
		columnLayout = ViewUtils.getInstance()
				.findRelativeLayout(this,
						R.id.columnLayout); // 领域筛选按钮
		progressLayout = ViewUtils.getInstance()
				.findRelativeLayout(this,
						R.id.progressLayout); // 进度筛选按钮
		areaTextView = ViewUtils.getInstance().findTextView(this,
				R.id.areaTextView);
		columnNameTextView = ViewUtils.getInstance()
				.findTextView(this, R.id.columnNameTextView);
		progressTextView = ViewUtils.getInstance().findTextView(
				this, R.id.progressTextView);

		// 隐藏搜索按钮
		postButton.setVisibility(View.GONE);

		// 初始化列表视图适配器
		if (adapter == null) {
			adapter = new ProjectListAdapter(this, projectList);
		}
		adapter.enableNiceLayout();
		adapter.setLoginRequiredListener(this);

		projectListView = (PullToRefreshListView) ViewUtils
				.getInstance()
				.findView(this, R.id.projectListView);
		projectListView.setPullRefreshEnabled(true);
		projectListView.setMoreLoading(false);
		// 设置列表样式（无分割线）
		projectListView.getRefreshableView()
				.setCacheColorHint(Color.parseColor("#000000"));
		projectListView.getRefreshableView().setDivider(null);
		projectListView.getRefreshableView()
				.setDividerHeight(0);
		projectListView.getRefreshableView()
				.setAdapter(adapter);
		projectListView.getRefreshableView()
				.setFadingEdgeLength(0);
		projectListView.setLastPage(isLastPage()); // 根据条件确定是否显示"下一页"按钮

		// 进入页面自动开始刷新[延迟500毫秒]
		if (projectList.size() == 0) {
			projectListView.refreshAfterDelay(500L);
		} else if (needRefresh) {
			projectListView.refreshAfterDelay(1500L); // 1.5秒后刷新
			needRefresh = false; // 恢复为默认状态
		}

		// 设置初始显示的筛选标签
		String city = (String) PrefsUtil.getPref(this, "CM_FILTER_PROJECT_CITY",
				"", 5);
		String progress = (String) PrefsUtil
				.getPref(this,
						"CM_FILTER_PROJECT_PROGRESS", "", 5);
		String rongzi = (String) PrefsUtil.getPref(this,
				"CM_FILTER_PROJECT_RONGZI", "", 5);
		if (AppUtils.isNullOrEmpty(city)) {
			areaTextView.setText("城市");
		} else {
			areaTextView.setText(city);
		}
		// The column label always starts at 领域 because filterColumn is not saved between
		// creations.
		columnNameTextView.setText("领域");
		if (AppUtils.isNullOrEmpty(progress)) {
			progressTextView.setText("进度");
		} else {
			progressTextView.setText(progress);
		}

		// 初始化noDataView
		noDataView = (AppsNoDataView) ViewUtils
				.getInstance().findView(this,
						R.id.noDataView);
		noDataView
				.setListener(new ProjectListReloadListener(this));

		// 列表点击事件
		projectListView.getRefreshableView()
				.setOnItemClickListener(new ProjectListItemClickListener(
						this));

		// 列表上拉加载和下拉刷新事件
		projectListView
				.setOnRefreshListener(new ProjectListRefreshListener(this));

		// 筛选按钮、搜索按钮及导航栏右侧按钮的点击事件
		RelativeLayout rightButtonLayout = ViewUtils
				.getInstance()
				.findRelativeLayout(this,
						R.id.nav_rightButton_layout);
		ProjectListClickListener clickListener = new ProjectListClickListener(this, rightButtonLayout);
		areaLayout.setOnClickListener(clickListener);
		columnLayout.setOnClickListener(clickListener);
		progressLayout.setOnClickListener(clickListener);
		postButton.setOnClickListener(clickListener);
		rightButtonLayout.setOnClickListener(clickListener);

		// 加载项目列表和领域列表
		registerLogoutReceiver(true);
		loadColumns();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	// 每次界面可见时调用
	@Override
	public void onResume() {
		super.onResume();

		// Only a screen opened from the menu reloads missing data on resume, using the same checks
		// as onPageReset.
		if (isFromRoot) {
			if (columnList.size() == 0) {
				loadColumns(); // 加载领域列表
			}

			if (projectList.size() == 0) {
				projectListView.refreshAfterDelay(250L); // 自动开始刷新
			}
		}
	}
}
