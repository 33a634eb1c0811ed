/*
 * Shows a pull-to-refresh list of members loaded page by page from visitor/cms/member/list.htm,
 * filtered by skill category or by city depending on the memberType extra. onCreate reads the
 * launch extras and sets up the list, and onResume starts a refresh whenever the list is empty.
 * registerLogoutReceiver builds the request parameters from the current filter fields and hands
 * the URL to a background cache-load task and a data callback. handleListResult merges a parsed
 * page into the shared articles list. The right nav button opens a skill or city picker, and
 * onActivityResult updates the filter fields from the picker's result and clears the list.
 */
package cn.ralderia.shell.cmke.activity.resource;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import cn.ralderia.shell.cmke.CMMainRootActivity;
import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.filters.AppsProvinceListActivity;
import cn.ralderia.shell.cmke.filters.CMFilter2Activity;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.HttpRequester;
import cn.ralderia.shell.cmke.util.ViewUtils;
import cn.ralderia.shell.cmke.view.AppsNoDataView;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import com.lee.pullrefresh.ui.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CMResourceListActivity extends CMMainRootActivity implements
		View.OnClickListener {

	/**
	 * Built once over the same articles instance, so every clear or addAll on articles reaches the
	 * screen only after notifyDataSetChanged.
	 */
	private ResourceMemberAdapter adapter;
	PullToRefreshListView pullRefreshList;

	HttpRequester httpHelper;
	AppsNoDataView noDataView;

	private View showRight;

	private String title;

	/**
	 * Backing list shared with the adapter. It is emptied on each filter change, and its size
	 * decides both the refresh in onResume and the no-data view.
	 */
	List articles = new ArrayList();

	private String memberType; // 2：按技能特长筛选；1：按城市筛选

	private AppsArticle columnArticle;
	/**
	 * Filled on the first tap of the skill button and reused on later taps.
	 */
	private List skillColumns = new ArrayList();

	/**
	 * With memberType "2", fromCity takes precedence over fromSchool when choosing between the
	 * area and schoolId parameters.
	 */
	private boolean fromCity = false;
	private boolean fromSchool = false;
	private String city = "";
	private String schoolId = "";
	/**
	 * Set from the skill picker's returned id and sent as categorys. It stays empty until a skill
	 * is picked.
	 */
	private String categoryId = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_resource_list);
		httpHelper = new HttpRequester(this);

		// Each extra is optional. A missing key keeps the field default, so memberType and title
		// stay null when they are not passed.
		if (getIntent().getExtras() != null) {
			if (getIntent().getExtras().get("fromCity") != null) {
				fromCity = (Boolean) getIntent().getExtras().get("fromCity");
			}
			if (getIntent().getExtras().get("fromSchool") != null) {
				fromSchool = (Boolean) getIntent().getExtras()
						.get("fromSchool");
			}
			if (getIntent().getExtras().get("memberType") != null) {
				memberType = (String) getIntent().getExtras()
						.get("memberType");
			}

			if (getIntent().getExtras().get("city") != null) {
				city = (String) getIntent().getExtras().get("city");
			}

			if (getIntent().getExtras().get("schoolId") != null) {
				schoolId = (String) getIntent().getExtras().get("schoolId");
			}

			if (getIntent().getExtras().get("title") != null) {
				title = (String) getIntent().getExtras().get("title");
			}
		}

		setNavTitle(title);
		setBackButtonVisible(false);

		// For skill mode the nav title becomes the city instead of the passed title, and the
		// picker results later append to it.
		if (AppUtils.isEqualTrimmed(memberType, "2")) {
			showRight = showRightButton(false, "技能特长", this);
			setNavTitle(city);
		} else if (AppUtils.isEqualTrimmed(memberType, "1")) {
			showRight = showRightButton(false, "选择城市", this);
		}

		if (columnArticle == null) {
			columnArticle = new AppsArticle();
			columnArticle.setColumnType(memberType);
		}

		ViewUtils.getInstance();
		pullRefreshList = (PullToRefreshListView) ViewUtils.findView(this,
				R.id.memberListView);
		// The adapter shares the articles list instance, so later changes to articles show up in
		// the list.
		if (adapter == null) {
			adapter = new ResourceMemberAdapter(this, articles);
		}

		// 设置列表是否可以橡皮筋
		pullRefreshList.setPullRefreshEnabled(true);

		pullRefreshList.setMoreLoading(false);
		pullRefreshList.getRefreshableView().setCacheColorHint(Color
				.parseColor("#000000"));
		pullRefreshList.getRefreshableView().setDivider(null);
		pullRefreshList.getRefreshableView().setDividerHeight(0);
		pullRefreshList.getRefreshableView().setAdapter((adapter));
		pullRefreshList.getRefreshableView().setFadingEdgeLength(0);

		// 隐藏“加载更多”
		pullRefreshList.setLastPage(isLastPage());

		ViewUtils.getInstance();
		noDataView = (AppsNoDataView) ViewUtils.findView(this,
				R.id.noDataView);
		// The no-data view and the list each get their own listener object, built with this
		// activity.
		noDataView.setListener(new ResourceListLoadMoreListener(this));

		pullRefreshList.getRefreshableView()
				.setOnItemClickListener(new ResourceListItemClickListener(this));

		pullRefreshList.setOnRefreshListener(new ResourceListPullRefreshListener(this));
	}

	@Override
	public void onResume() {
		super.onResume();
		// Only an empty list triggers refreshAfterDelay(0L). After the city picker empties articles, onResume
		// (which runs after onActivityResult) reaches this branch.
		if (articles.size() == 0) {
			pullRefreshList.refreshAfterDelay(0L);
		}
	}

	public void registerLogoutReceiver(boolean buttonClick) {
		// While the request helper is busy the call does nothing, so a second refresh during a
		// load is dropped.
		if (!primaryHelper.isBusy()) {

			Map pframes = new HashMap();
			// Parameters depend on mode. Skill mode sends area or schoolId plus columnId 62 and
			// the selected category. City mode sends columnId 64 and area.
			if (memberType.equals("2")) {
				if (fromCity) {
					pframes.put("area", city);
				} else if (fromSchool) {
					pframes.put("schoolId", schoolId);
				}
				pframes.put("columnId", "62");
				pframes.put("categorys", categoryId);
			} else if (memberType.equals("1")) {
				pframes.put("columnId", "64");
				pframes.put("area", city);
			} else if (memberType.equals("1")) {
				pframes.put("columnId", "61");
				pframes.put("area", city);
			}

			// A button-driven load always restarts at page 1. Otherwise the next page follows
			// currentPage, so currentPage 2 requests page 3.
			int pageNum = currentPage + 1;
			if (buttonClick)
				pageNum = 1;
			pframes.put("pageNum", pageNum + "");
			String url = primaryHelper.buildUrl(
					"visitor/cms/member/list.htm", pframes);
			// The URL and page number travel with the cache-load task and the callback, together
			// with buttonClick, so the result can be matched to its request.
			AsyncTaskRunner
					.runAsync(
							new ResourceListCacheLoadTask(this, url),
							new ResourceListDataCallback(this, url,
									pageNum, pframes, buttonClick));

		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A cancelled picker returns another result code and leaves the filters and list
		// untouched.
		if (resultCode == RESULT_OK) {
			if (requestCode == 11111) {
				// Choosing 全部 clears the area filter and restores the plain title. Any other city
				// is appended, so title "A" and city "B" give "A-B". This branch does not call
				// refresh itself.
				String cityStr = data.getExtras().getString("valueStr");
				if (AppUtils.isEqualTrimmed(cityStr, "全部")) {
					cityStr = "";
					setNavTitle(this.title);
				} else {
					setNavTitle(this.title + "-" + cityStr);
				}
				city = cityStr;
				articles.clear();
				adapter.notifyDataSetChanged();
			} else if (requestCode == 22222) {
				// An empty key leaves the title as just the city. The id replaces categoryId, and
				// the list is cleared and refreshed right away.
				String key = data.getExtras().getString("key");
				String id = data.getExtras().getString("id");
				if (AppUtils.isNullOrEmpty(key)) {
					setNavTitle(this.city);
				} else {
					setNavTitle(this.city + "-" + key);
				}
				categoryId = id;
				articles.clear();
				adapter.notifyDataSetChanged();
				pullRefreshList.refreshAfterDelay(0L);
			}
		}
	}

	@Override
	public void onClick(View v) {
		AppUtils.disableViewTemporarily(v);
		if (v == showRight) {
			if (AppUtils.isEqualTrimmed(memberType, "2")) {
				// Entries are added in picker order. The first has an empty id, so picking it
				// sends an empty categorys value.
				if (skillColumns.size() == 0) {
					AppsArticle oneArt = new AppsArticle();
					oneArt.setId("");
					oneArt.setColumnName("全部");
					skillColumns.add(oneArt);

					oneArt = new AppsArticle();
					oneArt.setId("34");
					oneArt.setColumnName("战略规划");
					skillColumns.add(oneArt);

					oneArt = new AppsArticle();
					oneArt.setId("30");
					oneArt.setColumnName("美化设计");
					skillColumns.add(oneArt);
					oneArt = new AppsArticle();
					oneArt.setId("31");
					oneArt.setColumnName("运营维护");
					skillColumns.add(oneArt);
					oneArt = new AppsArticle();
					oneArt.setId("27");
					oneArt.setColumnName("技术开发");
					skillColumns.add(oneArt);
					oneArt = new AppsArticle();
					oneArt.setId("29");
					oneArt.setColumnName("市场推广");
					skillColumns.add(oneArt);
					oneArt = new AppsArticle();
					oneArt.setId("28");
					oneArt.setColumnName("业务销售");
					skillColumns.add(oneArt);
					oneArt = new AppsArticle();
					oneArt.setId("35");
					oneArt.setColumnName("渠道公关");
					skillColumns.add(oneArt);
					oneArt = new AppsArticle();
					oneArt.setId("85");
					oneArt.setColumnName("教育培训");
					skillColumns.add(oneArt);
					oneArt = new AppsArticle();
					oneArt.setId("82");
					oneArt.setColumnName("法律税务");
					skillColumns.add(oneArt);
					oneArt = new AppsArticle();
					oneArt.setId("32");
					oneArt.setColumnName("财务会计");
					skillColumns.add(oneArt);
					oneArt = new AppsArticle();
					oneArt.setId("84");
					oneArt.setColumnName("科技发明");
					skillColumns.add(oneArt);
					oneArt = new AppsArticle();
					oneArt.setId("187");
					oneArt.setColumnName("其他技能");
					skillColumns.add(oneArt);
				}

				// Titles and ids are two parallel lists built in the same order, so index i of one
				// matches index i of the other.
				ArrayList<String> titles = new ArrayList<String>();
				for (int i = 0; i < skillColumns.size(); i++) {
					titles.add(((AppsArticle) skillColumns.get(i))
							.getColumnName());
				}
				ArrayList<String> ids = new ArrayList<String>();
				for (int i = 0; i < skillColumns.size(); i++) {
					ids.add(((AppsArticle) skillColumns.get(i)).getId());
				}
				Intent intent = new Intent(this, CMFilter2Activity.class);
				intent.putExtra("title", "技能特长");
				intent.putStringArrayListExtra("articleList", titles);
				intent.putStringArrayListExtra("articleIdList", ids);
				// Request code 22222 is the one onActivityResult reads back for the skill picker.
				startActivityForResult(intent, 22222);
			} else if (AppUtils.isEqualTrimmed(memberType, "1")) {
				// Request code 11111 pairs with the city branch of onActivityResult. willShowAll
				// asks the picker to offer an "all" choice.
				Intent intent = new Intent(this, AppsProvinceListActivity.class);
				intent.putExtra("willShowAll", true);
				intent.putExtra("title", "按地区找人");
				startActivityForResult(intent, 11111);
			}
		}
	}

	public void handleListResult(boolean buttonClick, String url,
			String dataStr, int pageNum, boolean refresh) {

		// A null map skips merging entirely, but the refresh indicator is still restored below.
		Map map = AppsArticle.toPageList(dataStr);

		if (map != null) {
			try {

				// Only refresh results are saved, on a background task with no callback, keyed by
				// URL and page number.
				if (refresh) {
					AsyncTaskRunner
							.runAsync(
									new ResourceListSaveCallable(this,
											url, dataStr, pageNum),
									null);
				}

				List pageArticles = (List) map
						.get("pageList");
				// Paging state is updated from the same map before isLastPage is consulted further
				// down.
				updatePaging(map);

				// A button-driven load replaces the list, and any other load appends to it.
				if (buttonClick) {
					articles.clear();
				}

				// Each incoming row is compared by trimmed memberId against rows already in
				// articles and skipped on a match. For example, ids 7 and 9 arriving when 7 is
				// shown add only 9.
				List oneArticles = new ArrayList();
				for (int i = 0; i < pageArticles.size(); i++) {
					AppsArticle article = (AppsArticle) pageArticles.get(i);

					boolean isFound = false;
					for (int j = 0; j < articles.size(); j++) {
						AppsArticle oneArticle = (AppsArticle) articles
								.get(j);
						if (AppUtils.isEqualTrimmed(article.getMemberId(),
								oneArticle.getMemberId())) {
							isFound = true;
							break;
						}
					}

					if (!isFound) {
						oneArticles.add(article);
					}
				}

				articles.addAll(oneArticles);

				adapter.notifyDataSetChanged();

			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		// 下拉刷新完成
		pullRefreshList.restoreAfterAction();
		pullRefreshList
				.setLastPage(isLastPage());

		// The no-data view changes only for refresh results: an empty list after merging shows
		// not-found, and otherwise it is hidden.
		if (refresh) {
			if (articles.size() == 0) {
				noDataView.showNotFound();
			} else {
				noDataView.hide();
			}
		}
	}
}
