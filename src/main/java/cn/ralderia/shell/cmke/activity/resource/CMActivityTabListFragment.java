/*
 * A fragment that shows a pull-to-refresh list of activity entries fetched one page at a time.
 * loadList picks the endpoint and query parameters from applyMode, applyOnly and area, then passes
 * two callbacks built from the URL to AsyncTaskRunner. handleListResponse parses a response
 * string, optionally caches it, and merges its items into the shared articles list. The adapter
 * displays that list and is notified after each change. Choosing a new area in onActivityResult
 * empties the list, so the next empty-list check reloads it with the new filter.
 */
package cn.ralderia.shell.cmke.activity.resource;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.activity.CMRootFragment;
import cn.ralderia.shell.cmke.data.LoginSession;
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

public class CMActivityTabListFragment extends CMRootFragment implements
		View.OnClickListener {

	/**
	 * Sent as the "area" parameter only outside apply mode; an empty string means no area filter,
	 * and the picker value "全部" is mapped to empty.
	 */
	public String area = "";

	/**
	 * When true, the member's id is sent instead of status and area; without applyOnly,
	 * listByApply.htm is requested instead of list.htm.
	 */
	private boolean applyMode = false;
	private boolean applyOnly = false;

	PullToRefreshListView listView;
	private ActivityListAdapter adapter;
	/**
	 * Mutated in place and always followed by notifyDataSetChanged; its emptiness drives the
	 * refresh checks in refreshAfterDelay and onResume.
	 */
	List articles = new ArrayList();
	HttpRequester httpRequest;
	AppsNoDataView noDataView;

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only the picker started with request code 11111 is handled, and data is assumed to carry
		// extras.
		if (resultCode == Activity.RESULT_OK && requestCode == 11111) {

			Bundle bundle = data.getExtras();
			String id = bundle.getString("valueStr");
			if (AppUtils.isEqualTrimmed(id, "全部")) {
				id = "";
			}
			area = id;
			// The list is left empty, so the next onResume check schedules a reload that uses the
			// new area.
			articles.clear();
			adapter.notifyDataSetChanged();

		}

	}

	@Override
	public void onClick(View v) {
		AppUtils.disableViewTemporarily(v);
	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Must exist before loadList runs, since loadList checks isBusy on it first.
		httpRequest = new HttpRequester(getActivity());

	}

	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_activity_list,
				container, false);
		ViewUtils.getInstance();
		listView = (PullToRefreshListView) view
				.findViewById(R.id.memberListView);

		// The adapter is kept across view recreation and keeps showing the same articles list.
		if (adapter == null) {
			adapter = new ActivityListAdapter(getActivity(), articles);
		}
		listView.setPullRefreshEnabled(true);
		listView.setMoreLoading(false);
		listView.getRefreshableView().setCacheColorHint(Color.parseColor("#000000"));
		listView.getRefreshableView().setDivider(null);
		listView.getRefreshableView().setDividerHeight(0);

		listView.getRefreshableView().setAdapter(adapter);

		listView.getRefreshableView().setFadingEdgeLength(0);

		listView.setLastPage(isLastPage());

		ViewUtils.getInstance();
		noDataView = (AppsNoDataView) view.findViewById(R.id.noDataView);

		noDataView.setListener(new ActivityTabRetryListener(this));

		listView.getRefreshableView().setOnItemClickListener(
				new ActivityTabItemClickListener(this));
		listView.setOnRefreshListener(new ActivityTabRefreshListener(this));

		// With loadCache false, a refresh is scheduled only when no items are loaded yet.
		refreshAfterDelay(false, false);

		return view;
	}

	public final void loadList(final boolean refresh) {
		// A call made while a request is in flight is dropped, not queued.
		if (!httpRequest.isBusy()) {

			// A refresh always asks for page 1, and a load-more asks for the next page; with
			// currentPage 3, a refresh gives 3 + (1 - 3) = 1 and a load-more gives 4.
			final int page = currentPage + (refresh ? 1 - currentPage : 1);

			Map<String, String> params = new HashMap<String, String>();

			params.put("pageNum", Integer.toString(page));
			// Apply-only mode adds isApplyCount=false, and both apply variants add memberId;
			// type=2 is sent in every mode.
			if (applyMode) {
				if (applyOnly) {
					params.put("isApplyCount", "false");
					params.put("memberId",
							LoginSession.getCurrentMemberId(getActivity()));
				} else {
					params.put("memberId",
							LoginSession.getCurrentMemberId(getActivity()));
				}
				params.put("type", "2");
			} else {
				params.put("isApplyCount", "false");
				params.put("type", "2");
				params.put("status", "1");
				params.put("area", area);
			}

			final String vistorOfActivityListUrl = applyMode && !applyOnly ? "visitor/activity/listByApply.htm"
					: "visitor/cms/activity/list.htm";
			final String url = httpRequest.buildUrl(vistorOfActivityListUrl,
					params);

			AsyncTaskRunner.runAsync(new TabTitleCallback(this, url),
					new TabLoadCallback(this, url, page,
							vistorOfActivityListUrl, params, refresh));
		}
	}

	public final void handleListResponse(final boolean refresh, final String url,
			final String result, final int page, boolean handleSuccess) {

		Map resultMap = AppsArticle.toPageList(result);

		if (resultMap != null) {
			try {
				// The response is cached in the background only for a successful fetch, with no
				// completion callback.
				if (handleSuccess) {
					AsyncTaskRunner.runAsync(
							new CacheSaveCallback(this, url, result, page),
							null);
				}

				List resultList = (List) resultMap.get("pageList");

				// Paging is updated before merging so that setLastPage below reads the new state.
				updatePaging(resultMap);

				// A refresh clears the list first, so the duplicate check below finds nothing to
				// compare against and keeps every item.
				if (refresh) {
					articles.clear();
				}

				// Outside apply mode (whose items all share the member's id), items whose trimmed
				// memberId matches one already in the list are skipped. Items in the same page are
				// not compared to each other, so two new items with member "7" both get added.
				List result1 = new ArrayList();
				for (int i = 0; i < resultList.size(); i++) {
					boolean isSame = false;
					AppsArticle article = (AppsArticle) resultList.get(i);
					for (int j = 0; !applyMode && j < articles.size(); j++) {
						AppsArticle article1 = (AppsArticle) articles.get(j);
						if (AppUtils.isEqualTrimmed(article.getMemberId(),
								article1.getMemberId())) {
							isSame = true;
							break;
						}
					}
					if (!isSame) {
						result1.add(article);
					}
				}
				articles.addAll(result1);
				adapter.notifyDataSetChanged();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		// Runs even when parsing fails, so the pull or load indicator is always reset.
		listView.restoreAfterAction();
		listView.setLastPage(isLastPage());

		// When handleSuccess is false, the no-data view keeps whatever state it already had.
		if (handleSuccess) {
			if (articles.size() == 0) {
				noDataView.showNotFound();
			} else {
				noDataView.hide();
			}
		}

	}

	/**
	 * With loadCache true, a refresh is always scheduled, after an optional clear; listView is
	 * null before onCreateView, hence the checks.
	 */
	public final void refreshAfterDelay(final boolean loadCache, boolean clear) {

		if (!loadCache) {
			if (articles.size() == 0 && listView != null) {
				listView.refreshAfterDelay(500L);

			}
		} else {
			if (clear) {
				articles.clear();
			}
			if (listView != null)
				listView.refreshAfterDelay(500L);

		}

	}

	@Override
	public void onResume() {
		super.onResume();
		if (articles.size() == 0) {
			// No null check here; this relies on onCreateView having run before onResume.
			listView.refreshAfterDelay((long) 0);
		}
	}

}
