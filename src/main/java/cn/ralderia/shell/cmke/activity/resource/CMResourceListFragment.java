/*
 * A fragment that lists members of one column from visitor/cms/member/list.htm, with filters read
 * from stored preferences (store 5). onCreate resets every filter preference to empty. loadList
 * then builds the request from those preferences according to filterType, unless showAll
 * suppresses filtering. Results go through a background page parser and then a load callback,
 * while updatePaging keeps pageNum and totalPages in step with the server. The host sets
 * columnArticle, showAll and filterType before the list loads.
 */
package cn.ralderia.shell.cmke.activity.resource;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.activity.CMFragment;
import cn.ralderia.shell.cmke.data.CodeConverter;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.HttpRequester;
import cn.ralderia.shell.cmke.util.PrefsUtil;
import cn.ralderia.shell.cmke.util.ViewUtils;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import com.lee.pullrefresh.ui.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CMResourceListFragment extends CMFragment {
	
	PullToRefreshListView listView;
	ResourceListAdapter adapter;
	HttpRequester httpHelper = null;
	/**
	 * Shared with the adapter. Its emptiness decides whether a new view refreshes immediately.
	 */
	List items = new ArrayList(); // 对应adapter中的item列表
	public AppsArticle columnArticle;
	private LinearLayout loadingView;

	/**
	 * When true, every filter branch in loadList is skipped and columnId is sent empty.
	 */
	public boolean showAll = false;
	/**
	 * Values 1 to 5 pick which stored filters are sent. Any other value sends only columnId and
	 * pageNum.
	 */
	public int filterType = 0;
	/**
	 * Consumed by the next onCreateView that finds items already present, then reset to false.
	 */
	boolean needRefresh = false;
	private int totalPages = 0;// 记录总页数
	private int pageNum = 0;// 记录当前页码

	/**
	 * Returns true when pageNum >= totalPages or when totalPages is 0. For example, page 3 of 3
	 * gives true and page 2 of 5 gives false. The result is passed to setLastPage() the same way the
	 * activity passes isLastPage().
	 */
	final boolean hasNextPage() {
		return pageNum > totalPages
				|| (totalPages == 0)
				|| (pageNum == totalPages && pageNum != 0 && totalPages != 0)
				|| (pageNum == totalPages && pageNum == 0 && totalPages == 0);
	}

	/**
	 * Collapses the loading view to zero height and lets the list fill its parent. Both views are
	 * assigned in onCreateView, so this must run after it.
	 */
	public final void showList() {
		RelativeLayout.LayoutParams loadingview = (RelativeLayout.LayoutParams) loadingView.getLayoutParams();
		RelativeLayout.LayoutParams listviewLp = (RelativeLayout.LayoutParams) listView.getLayoutParams();
		loadingview.height = 0;
		listviewLp.height = RelativeLayout.LayoutParams.MATCH_PARENT;
		loadingView.setLayoutParams(loadingview);
		listView.setLayoutParams(listviewLp);
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	public final void updatePaging(Map map) {
		if (map != null) {

			// The -1 checks below treat -1 as a value the server did not supply.
			Integer totalRecord = AppUtils.toInteger(map.get("totalRecord"));
			Integer tempPageNum = AppUtils.toInteger(map.get("pageNum"));
			Integer pageSize = AppUtils.toInteger(map.get("pageSize"));

			// Ceiling division. For example, 25 records at size 10 give 2 + 1 = 3 pages, and 30
			// records give exactly 3. A size of 0 or -1 keeps the previous totalPages.
			if (totalRecord != -1 && pageSize != -1 && pageSize != 0) {
				if (totalRecord % pageSize == 0) {
					totalPages = totalRecord / pageSize;
				} else {
					totalPages = totalRecord / pageSize + 1;
				}
			}
			
			// pageNum changes only when the server reports a page, so a missing page keeps the
			// last known one.
			if (tempPageNum != -1) {
				pageNum = tempPageNum;
			}

			String pageInfo = "(" + pageNum + "," + totalPages + ")";
		}
	}

	public final void loadList(boolean buttonClick) {
		// No request is made without a column, or while a request is in flight.
		if (columnArticle != null && !httpHelper.isBusy()) {
			if (!httpHelper.isBusy()) {
				// This local shadows the field. A button-driven load restarts at page 1; otherwise
				// it is the stored page plus one.
				int pageNum = this.pageNum + 1;
				if (buttonClick)
					pageNum = 1;

				Map params = new HashMap();
				String columnId = columnArticle.getId();
				params.put("columnId", columnId);
				params.put("pageNum", pageNum + "");

				// All filter values come from preference store 5 with "" as the default. onCreate
				// blanks them, so a new fragment starts unfiltered.
				String cityStr = (String) PrefsUtil.getPref(this.getActivity(), "CM_FILTER_RESOURCE_CITY", "", 5);
				String skillStr = (String) PrefsUtil.getPref(this.getActivity(), "CM_FILTER_RESOURCE_SKILL:id", "", 5);

				String experienceStr = (String) PrefsUtil.getPref(this.getActivity(), "CM_FILTER_RESOURCE_EXPERIENCE", "", 5);
				String touziZhutiStr = (String) PrefsUtil.getPref(this.getActivity(), "CM_FILTER_RESOURCE_TOUZI_ZHUTI:id", "", 5);
				String touziLinyuStr = (String) PrefsUtil.getPref(this.getActivity(), "CM_FILTER_RESOURCE_TOUZI_LINYU:id", "", 5);
				String touziErduStr = (String) PrefsUtil.getPref(this.getActivity(), "CM_FILTER_RESOURCE_TOUZI_ERDU", "", 5);
				String touziJiedianStr = (String) PrefsUtil.getPref(this.getActivity(), "CM_FILTER_RESOURCE_TOUZI_JIEDUAN", "", 5);
				String shanchangStr = (String) PrefsUtil.getPref(this.getActivity(),
						"CM_FILTER_RESOURCE_SHANCHANGLINYU:id", "", 5);
				String congyeStr = (String) PrefsUtil.getPref(this.getActivity(), "CM_FILTER_RESOURCE_CONGYEJINGYAN", "", 5);
				String shanlongCityStr = (String) PrefsUtil.getPref(this.getActivity(), "CM_FILTER_RESOURCE_SHALONG_CITY",
						"", 5);
				String zhuxunStr = (String) PrefsUtil.getPref(this.getActivity(), "CM_FILTER_RESOURCE_ZHIXUN", "", 5);

				// Investment filters. Amount and stage are turned into codes, and a chosen subject
				// id replaces the column id.
				if (filterType == 1) {

					String investScale = CodeConverter.fundAmountToCode(touziErduStr);
					String progressCode = CodeConverter.stageToCode(touziJiedianStr);
					// 加上筛选器的条件
					if (!showAll) {
						params.put("area",cityStr);
						params.put("columnId",
										AppUtils.isNullOrEmpty(touziZhutiStr) ? columnId:touziZhutiStr);
						params.put("categorys", touziLinyuStr);
						params.put("fund", investScale);
						params.put("progress", progressCode);
					}

				} else if (filterType == 2) {

					// Skill filters. An empty skill id is sent as an empty categorys value.
					String expCode = CodeConverter.experienceToCode(experienceStr);
					// 加上筛选器的条件
					if (!showAll) {
						params.put("area", cityStr);
						params.put("categorys",
								AppUtils.isNullOrEmpty(skillStr) ? "":skillStr);
						params.put("experience", expCode);
					}

				} else if (filterType == 3) {
					// The converted scale code is sent under the experience key.
					String scaleCode = CodeConverter.scaleToCode(congyeStr);
					// 加上筛选器的条件
					if (!showAll) {
						params.put("categorys", shanchangStr);
						params.put("experience", scaleCode);
					}
				} else if (filterType == 4) {

					// 加上筛选器的条件
					if (!showAll) {
						params.put("area", shanlongCityStr);
					}

				} else if (filterType == 5) {

					// 加上筛选器的条件
					if (!showAll) {
						// A non-empty consulting value replaces columnId; otherwise the column's
						// own id stays.
						params.put("columnId", !AppUtils.isNullOrEmpty(zhuxunStr) ? zhuxunStr:columnId);
					}

				}

				// Applied after the branches, so showAll overrides any columnId a branch chose.
				if (showAll) {
					params.put("columnId", "");
				}

				String url = httpHelper.buildUrl("visitor/cms/member/list.htm", params);
				AsyncTaskRunner.runAsync(new ResourceListFragmentCacheLoadTask(this, url), new ResourceListFragmentDataCallback(this, url, pageNum, params, buttonClick));
			}
		}
	}

	public final void handleListResult(boolean buttonClick, String url, String result, int pageNum, boolean refresh) {
		// Parsing runs on the background task. The callback gets refresh, URL, raw result, page
		// and buttonClick to finish the update.
		AsyncTaskRunner.runAsync(new ResourceListFragmentPageParser(this, result), new ResourceListFragmentLoadCallback(this, refresh, url, result, pageNum, buttonClick));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Both the ":id" keys and their display counterparts are cleared, so the names and the ids
		// stay consistent.
		PrefsUtil.putPref(this.getActivity(), "CM_FILTER_RESOURCE_CITY", "", 5);
		PrefsUtil.putPref(this.getActivity(), "CM_FILTER_RESOURCE_SKILL:id", "", 5);
		PrefsUtil.putPref(this.getActivity(), "CM_FILTER_RESOURCE_SKILL", "", 5);
		PrefsUtil.putPref(this.getActivity(), "CM_FILTER_RESOURCE_EXPERIENCE", "", 5);

		PrefsUtil.putPref(this.getActivity(), "CM_FILTER_RESOURCE_TOUZI_ZHUTI:id", "", 5);
		PrefsUtil.putPref(this.getActivity(), "CM_FILTER_RESOURCE_TOUZI_ZHUTI", "", 5);
		PrefsUtil.putPref(this.getActivity(), "CM_FILTER_RESOURCE_TOUZI_LINYU:id", "", 5);
		PrefsUtil.putPref(this.getActivity(), "CM_FILTER_RESOURCE_TOUZI_LINYU", "", 5);
		PrefsUtil.putPref(this.getActivity(), "CM_FILTER_RESOURCE_TOUZI_ERDU", "", 5);
		PrefsUtil.putPref(this.getActivity(), "CM_FILTER_RESOURCE_TOUZI_JIEDUAN", "", 5);
		PrefsUtil.putPref(this.getActivity(), "CM_FILTER_RESOURCE_SHANCHANGLINYU:id", "", 5);
		PrefsUtil.putPref(this.getActivity(), "CM_FILTER_RESOURCE_SHANCHANGLINYU", "", 5);
		PrefsUtil.putPref(this.getActivity(), "CM_FILTER_RESOURCE_CONGYEJINGYAN", "", 5);
		PrefsUtil.putPref(this.getActivity(), "CM_FILTER_RESOURCE_SHALONG_CITY", "", 5);
		PrefsUtil.putPref(this.getActivity(), "CM_FILTER_RESOURCE_ZHIXUN", "", 5);

		// loadList depends on this helper, so it has to be created here before any load.
		httpHelper = new HttpRequester(this.getActivity());

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_resource_list, container, false);

		ViewUtils.getInstance();
		loadingView = ViewUtils.findLinearLayout(v, R.id.project_loading_view);

		if (adapter == null) {
			adapter = new ResourceListAdapter(getActivity(), items);
		}
		// The keyword comes from the column's type and is set only if columnArticle was assigned
		// before the view is created.
		if (columnArticle != null) {
			adapter.setKeyword(columnArticle.getColumnType());
		}

		listView = (PullToRefreshListView) v.findViewById(R.id.project_list_view);

		// 设置列表是否可以橡皮筋
		listView.setPullRefreshEnabled(true);

		listView.setMoreLoading(false);
		listView.getRefreshableView().setCacheColorHint(Color
				.parseColor("#000000"));
		listView.getRefreshableView().setDivider(null);
		listView.getRefreshableView().setDividerHeight(0);
		listView.getRefreshableView().setAdapter((adapter));
		listView.getRefreshableView().setFadingEdgeLength(0);
		// Passes hasNextPage() to setLastPage. Before any page loads totalPages is 0, so this is
		// true.
		listView.setLastPage(hasNextPage());

		listView.getRefreshableView()
				.setOnItemClickListener(new ResourceListFragmentItemClickListener(this));

		listView.setOnRefreshListener(new ResourceListFragmentPullRefreshListener(this));

		// An empty list calls refreshAfterDelay(500L) on every view creation. Otherwise refreshAfterDelay(1500L) is called once
		// per needRefresh, and the flag is then cleared.
		if (items.size() == 0) {
			listView.refreshAfterDelay(500l);
		} else {
			if (needRefresh) {
				listView.refreshAfterDelay(1500l);
				needRefresh = false;
			}
		}

		return v;
	}

	@Override
	public void onPause() {
		super.onPause();

	}

	@Override
	public void onResume() {
		super.onResume();
	}

}
