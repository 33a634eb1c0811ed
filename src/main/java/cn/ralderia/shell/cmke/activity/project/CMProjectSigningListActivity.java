/*
 * Activity that shows a pull-to-refresh, paged list of projects that can be filtered by city,
 * progress and field. onCreate wires the views and listeners, resets the city and progress
 * filters, then starts both the first project request (registerLogoutReceiver(true)) and the
 * column load. Project requests read their filters from PrefsUtil and the field from
 * currentColumn, and run through AsyncTaskRunner. appendProjectPage merges each page into the
 * articles list that backs the adapter. The filter pickers return through onActivityResult, which
 * updates the label, empties the list and triggers a fresh refresh.
 */
package cn.ralderia.shell.cmke.activity.project;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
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

import com.lee.pullrefresh.ui.PullToRefreshListView2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("NewApi")
public class CMProjectSigningListActivity extends CMMainRootActivity implements OnLoginRequiredListener {
	boolean needsRefresh = false;

	/**
	 * Backing list handed to the adapter in onCreate; clearing it and calling notifyDataSetChanged
	 * is how every filter change empties the screen.
	 */
	List articles = new ArrayList();
	/**
	 * Only its size is used in this class: loadColumns reads the cache while it is empty, and
	 * onResume retries loadColumns while it is empty.
	 */
	List columns = new ArrayList();

	Button postButton;
	RelativeLayout areaLayout;
	RelativeLayout columnLayout;
	RelativeLayout progressLayout;
	PullToRefreshListView2 refreshListView;
	private LinearLayout blurLayout;
	private TextView areaTextView;
	private TextView columnNameTextView;
	private TextView progressTextView;
	private ProjectListAdapter adapter;
	AppsNoDataView noDataView;
	private HttpRequester columnRequester;
	HttpRequester projectRequester;
	/**
	 * Supplies the columnId of every project request; it starts as allColumn and is replaced when
	 * the field picker (requestCode 6) returns a new choice.
	 */
	private AppsArticle currentColumn;
	AppsArticle allColumn;

	/**
	 * processColumnResponse moves the last column JSON into previousResponseText before storing
	 * the new JSON here.
	 */
	String responseText = "";
	String previousResponseText = "";
	/**
	 * Read only in onCreate when articles already has rows; it schedules one 1500 ms refresh and
	 * is then reset, so it fires once.
	 */
	boolean pendingDelayedRefresh = false;

	// Intentionally empty.
	public static void noop() {
	}

	private void loadColumns() {
		// Skips the call while either requester is busy, so a column request never overlaps a
		// column or project request in flight.
		if (!this.columnRequester.isBusy() && !this.projectRequester.isBusy()) {
			String params = "visitor/cms/column/list.htm";
			HashMap columnParams = new HashMap();
			columnParams.put("parentId", "1");
			// Cached column JSON is used only while no columns are held, and it is processed with
			// checkDateChange false; the network post below is sent whether or not a cache hit
			// occurred.
			if (this.columns.size() == 0) {
				String cacheUrl = this.columnRequester.buildUrl(params, columnParams);
				AppsCacheManager.getInstance();
				String data = AppsCacheManager.getCachedJson(this,
						cacheUrl, "");
				if (!AppUtils.isNullOrEmpty(data)) {
					processColumnResponse(cacheUrl, data, false);
				}
			}
			this.columnRequester.postForm(new SigningListHttpCallback(this), params, columnParams, "visitor/cms/column/list.htm");
		}
	}

	public final void processColumnResponse(final String cacheKeyUrl, final String jsonString, final boolean checkDateChange) {
		previousResponseText = responseText;
		responseText = jsonString;
		// Parsing runs off the UI thread in SigningArrayParser; the date-check flag, cache key and
		// raw JSON travel with SigningResultCallback for use with the result.
		AsyncTaskRunner.runAsync(new SigningArrayParser(this, jsonString),
				new SigningResultCallback(this, checkDateChange, cacheKeyUrl, jsonString));
	}

	public final void appendProjectPage(boolean isRefresh, final String cacheKeyUrl, final String jsonString, final int pageNum, boolean fromNetwork) {
		// When toPageList returns null, merging is skipped, but the list still stops its refresh
		// indicator and the delayed runnable is still posted.
		Map pageData = AppsArticle.toPageList(jsonString);
		if (pageData != null) {
			try {
				// The cache key, raw JSON and page number go to ProjectSigningSubmitCallback only
				// when fromNetwork is true. The no-data view below is updated only in that case too.
				if (fromNetwork) {
					AsyncTaskRunner.runAsync(new ProjectSigningSubmitCallback(this, cacheKeyUrl, jsonString, pageNum), null);
				}
				List page = (List) pageData.get("pageList");
				// Paging state is updated from this page before any rows change, so isLastPage()
				// below reflects it.
				updatePaging(pageData);
				// A refresh clears old rows first, so the duplicate check then compares only
				// against rows added earlier in the same call path.
				if (isRefresh) {
					articles.clear();
				}
				// Only add projects that are not already in the list
				List newArticles = new ArrayList();
				int i = 0;
				// Nested linear scan, so each page costs page size times current list size
				// comparisons.
				while (i < page.size()) {
					boolean listedByDefault = false;
					AppsArticle incoming = (AppsArticle) page
							.get(i);
					int j = 0;
					boolean isListed;
					while (true) {
						if (j >= articles.size()) {
							isListed = listedByDefault;
							break;
						} else {
							AppsArticle held = (AppsArticle) articles
									.get(j);
							if (!AppUtils.isEqualTrimmed(
									incoming.getProjectId(),
									held.getProjectId())) {
								j++;
								continue;
							}
							isListed = true;
							break;
						}
					}
					if (isListed) {
					} else {
						newArticles.add(incoming);
					}
					i++;
				}
				articles.addAll(newArticles);
				adapter.notifyDataSetChanged();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// Runs on every path, so the pull indicator always stops, even when the JSON could not be
		// read.
		refreshListView.restoreAfterAction();
		refreshListView.setLastPage(isLastPage());
		// Pages that are not from the network leave the no-data view alone, so an empty cache does
		// not show "not found" before the server answers.
		if (fromNetwork) {
			if (articles.size() == 0) {
				noDataView.showNotFound();
			} else {
				noDataView.hide();
			}
		}
		// Each call posts a RefreshRunnable one second later through a Handler bound to the
		// calling thread's looper.
		new Handler().postDelayed(new RefreshRunnable(this), 1000L);
	}

	public final void registerLogoutReceiver(boolean isRefresh) {
		// Returns early while a project request is busy, so a refresh asked for during loading is
		// dropped rather than queued.
		if ((this.columns == null)
				|| (this.projectRequester.isBusy()))
			return;
		String keyword = (String) PrefsUtil.getPref(this, "CM_FILTER_PROJECT_CITY", "",
				5);
		String stage = (String) PrefsUtil.getPref(this, "CM_FILTER_PROJECT_PROGRESS",
				"", 5);
		String fund = (String) PrefsUtil.getPref(this, "CM_FILTER_PROJECT_RONGZI", "", 5);
		// Stage and funding labels stored in prefs are turned into request codes by CodeConverter;
		// the area is sent as stored.
		stage = CodeConverter.stageToCode(stage);
		fund = CodeConverter.fundAmountToCode(fund);
		String columnId = this.currentColumn.getId();
		// Example: with currentPage 3 a load-more asks for pageNum "4", while a refresh always
		// asks for "1".
		int j = this.currentPage + 1;
		if (isRefresh) {
			j = 1;
		}
		String url = "visitor/cms/project/list.htm";
		Object params = new HashMap();
		((Map) params).put("columnId", columnId);
		((Map) params).put("pageNum", new StringBuilder(String.valueOf(j))
				.toString());
		((Map) params).put("status", "1");
		((Map) params).put("area", keyword);
		((Map) params).put("progress", stage);
		((Map) params).put("fund", fund);
		((Map) params).put("isService", "2");
		// The full URL with all query parameters is the cache key, so each filter and page
		// combination is cached separately.
		String cacheKeyUrl = this.projectRequester.buildUrl(url, (Map) params);
		AsyncTaskRunner.runAsync(new SigningKeywordLoader(
				this, cacheKeyUrl), new SigningListRequestCallback(this,
				cacheKeyUrl, j, (Map) params, isRefresh));
	}

	@Override
	public final void onLoginRequired() {
		// Called through the listener that onCreate sets on the adapter after enableLoginCheck.
		showNoticeDialog("推荐项目仅对签约投资人开放哦", "确定");
	}

	@Override
	public void onActivityResult(final int requestCode, final int resultCode,
			final Intent data) {
		// Cancelled pickers change nothing. In each branch the list is
		// cleared only when the label text actually changes.
		if (resultCode == RESULT_OK) {
			// Example: picking the all-cities entry or nothing shows the default city label but
			// stores an empty string, so requests then send an empty area.
			if (requestCode == 1) {
				String valueStr = data.getExtras()
						.getString("valueStr");
				String cacheKey = valueStr;
				if ((AppUtils.isNullOrEmpty(valueStr))
						|| (AppUtils.isEqualTrimmed(valueStr, "全部"))) {
					valueStr = "城市";
					cacheKey = "";
				}
				// Choosing the value already shown does nothing, so reselecting a filter neither
				// clears the list nor refreshes it.
				if (AppUtils.isEqualTrimmed(this.areaTextView.getText()
						.toString(), valueStr)) {
				} else {
					this.areaTextView.setText(valueStr);
					PrefsUtil.putPref(this, "CM_FILTER_PROJECT_CITY",
							cacheKey, 5);
					this.articles.clear();
					this.adapter.notifyDataSetChanged();
					this.noDataView.hide();
					this.refreshListView.refreshAfterDelay(0L);
				}
			} else {
				if (requestCode == 4) {
					// The label falls back to its default text when the key is empty, while the
					// raw key, empty or not, is what is stored in prefs.
					String keyStr = data.getExtras().getString("key");
					String cacheKey = keyStr;
					if (AppUtils.isNullOrEmpty(keyStr)) {
						cacheKey = "进度";
					}
					if (AppUtils.isEqualTrimmed(this.progressTextView.getText()
							.toString(), cacheKey)) {
						return;
					}
					this.progressTextView.setText(cacheKey);
					PrefsUtil.putPref(this, "CM_FILTER_PROJECT_PROGRESS",
							keyStr, 5);
					this.articles.clear();
					this.adapter.notifyDataSetChanged();
					this.noDataView.hide();
					this.refreshListView.refreshAfterDelay(0L);
					return;
				}
				if (requestCode == 6) {
					String valueStr = data.getExtras()
							.getString("key");
					// The field choice is kept only in currentColumn, not in prefs, so it lasts
					// only as long as this activity instance.
					String columnId = data.getExtras().getString("id");
					String cacheKey = valueStr;
					if (AppUtils.isNullOrEmpty(valueStr)) {
						cacheKey = "领域";
					}
					if (AppUtils.isEqualTrimmed(this.columnNameTextView
							.getText().toString(), cacheKey)) {
						return;
					}
					this.columnNameTextView.setText(cacheKey);
					this.currentColumn = new AppsArticle();
					this.currentColumn.setId(columnId);
					this.currentColumn.setColumnName(cacheKey);
					this.articles.clear();
					this.adapter.notifyDataSetChanged();
					this.noDataView.hide();
					this.refreshListView.refreshAfterDelay(0L);
				}
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_project_list2);
		// Two separate requesters let loadColumns check whether a column or a project call is in
		// flight independently.
		this.columnRequester = new HttpRequester(this);
		this.projectRequester = new HttpRequester(this);
		// allColumn is built once with id "1" and becomes the default currentColumn, so the first
		// project request has a columnId before any columns load.
		if (this.allColumn == null) {
			this.allColumn = new AppsArticle();
			this.allColumn.setColumnName("全部");
			this.allColumn.setColumnTitle("1");
			this.allColumn.setId("1");
			this.currentColumn = this.allColumn;
		}
		setNavTitle("精选项目");
		setBackButtonVisible(false);
		// City and progress filters are reset on each creation, so the labels read below show
		// their defaults; the funding key is not reset and keeps its stored value.
		PrefsUtil.putPref(this, "CM_FILTER_PROJECT_CITY", "", 5);
		PrefsUtil.putPref(this, "CM_FILTER_PROJECT_PROGRESS", "", 5);
		ViewUtils.getInstance();
		this.postButton = ViewUtils.findButton(this, R.id.postButton);
		ViewUtils.getInstance();
		this.areaLayout = ViewUtils.findRelativeLayout(this, R.id.areaLayout);
		ViewUtils.getInstance();
		this.columnLayout = ViewUtils
				.findRelativeLayout(this, R.id.columnLayout);
		ViewUtils.getInstance();
		this.progressLayout = ViewUtils.findRelativeLayout(this,
				R.id.progressLayout);
		ViewUtils.getInstance();
		this.blurLayout = ViewUtils.findLinearLayout(this, R.id.blurLayout);
		ViewUtils.getInstance();
		this.areaTextView = ViewUtils.findTextView(this, R.id.areaTextView);
		ViewUtils.getInstance();
		this.columnNameTextView = ViewUtils.findTextView(this, R.id.columnNameTextView);
		ViewUtils.getInstance();
		this.progressTextView = ViewUtils.findTextView(this, R.id.progressTextView);
		this.postButton.setVisibility(View.GONE);

		// The adapter is created only once and wraps the same articles list that the merge and
		// clear code changes.
		if (this.adapter == null)
			this.adapter = new ProjectListAdapter(this, this.articles);
		this.adapter.setLoginRequiredListener(this);
		this.adapter.enableLoginCheck();
		ViewUtils.getInstance();
		this.refreshListView = ((PullToRefreshListView2) ViewUtils
				.findView(this, R.id.projectListView));
		this.refreshListView.setPullRefreshEnabled(true);
		this.refreshListView.setMoreLoading(false);
		((ListView) this.refreshListView.getRefreshableView())
				.setCacheColorHint(Color.parseColor("#000000"));
		((ListView) this.refreshListView.getRefreshableView()).setDivider(null);
		((ListView) this.refreshListView.getRefreshableView()).setDividerHeight(0);
		((ListView) this.refreshListView.getRefreshableView()).setAdapter(this.adapter);
		((ListView) this.refreshListView.getRefreshableView()).setFadingEdgeLength(0);
		this.refreshListView.setLastPage(isLastPage());
		// An empty list triggers a refresh after 500 ms; a populated list refreshes only when
		// pendingDelayedRefresh is set.
		if (this.articles.size() == 0) {
			this.refreshListView.refreshAfterDelay(500L);
		} else {
			if (this.pendingDelayedRefresh) {
				this.refreshListView.refreshAfterDelay(1500L);
				this.pendingDelayedRefresh = false;
			}
		}
		String spinnerInit = (String) PrefsUtil.getPref(this, "CM_FILTER_PROJECT_CITY",
				"", 5);
		String chainCfg = (String) PrefsUtil.getPref(this, "CM_FILTER_PROJECT_PROGRESS",
				"", 5);
		String finances = (String) PrefsUtil.getPref(this, "CM_FILTER_PROJECT_RONGZI",
				"", 5);
		if (AppUtils.isNullOrEmpty(spinnerInit)) {
			this.areaTextView.setText("城市");
		} else {
			this.areaTextView.setText(spinnerInit);
		}
		this.columnNameTextView.setText("领域");
		if (AppUtils.isNullOrEmpty(chainCfg)) {
			this.progressTextView.setText("进度");
		} else {
			this.progressTextView.setText(chainCfg);
		}
		ViewUtils.getInstance();
		this.noDataView = ((AppsNoDataView) ViewUtils.findView(this,
				R.id.noDataView));
		this.noDataView.setListener(new SigningLoadMoreListener(this));
		((ListView) this.refreshListView.getRefreshableView())
				.setOnItemClickListener(new SigningItemClickListener(this));
		this.refreshListView.setOnRefreshListener(new SigningRefreshListener(this));
		ProjectSigningClickListener clickListener = new ProjectSigningClickListener(
				this);
		this.areaLayout.setOnClickListener(clickListener);
		this.columnLayout.setOnClickListener(clickListener);
		this.progressLayout.setOnClickListener(clickListener);
		this.postButton.setOnClickListener(clickListener);
		// The first project page is requested before the columns arrive, using the default
		// allColumn.
		registerLogoutReceiver(true);
		loadColumns();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		// While no columns are held the column load is retried here; its busy check keeps this
		// from overlapping the request onCreate has just sent.
		if (this.columns.size() == 0) {
			this.columns.size();
			loadColumns();
		}
		// An empty list on resume schedules a refresh after 250 ms.
		if (this.articles.size() == 0)
			this.refreshListView.refreshAfterDelay(250L);
	}
}
