/*
 * Shows the member's collected items in a pull-to-refresh list, twenty per page. loadData builds
 * the list URL for a page and runs a fetch task with a callback, and loadPage parses a response on
 * a background task before its callback applies it. The favourites list is shared with the
 * adapter. Refresh, scroll, item-click and empty-view actions go to separate listener classes, and
 * onResume starts a delayed refresh when the list is empty.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import cn.ralderia.shell.cmke.CMRootActivity;
import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.adapter.SessionFavouriteAdapter;
import cn.ralderia.shell.cmke.data.LoginSession;
import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.ViewUtils;
import cn.ralderia.shell.cmke.view.AppsNoDataView;

import com.lee.pullrefresh.ui.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CMSessionFavouriteActivity extends CMRootActivity implements
		View.OnClickListener {

	PullToRefreshListView pullListView;
	SessionFavouriteAdapter adapter;
	AppsNoDataView noDataView;
	List favourites = new ArrayList();

	public final void loadData(final boolean firstLoad) {
		if (!httpRequest.isBusy()) {
			// A first load asks for page 1, otherwise currentPage + 1. The whole call is skipped
			// while httpRequest is busy.
			final int pageNo = (firstLoad ? 1 : (currentPage + 1));

			final Map param = new HashMap();
			param.put("memberId", LoginSession.getCurrentMemberId(this));
			param.put("pageNum", pageNo + "");
			param.put("pageSize", "20");

			final String listAddress = httpRequest.buildUrl(
					"v3/visitor/member/interation/v3ListByCollect.htm", param);

			// The callback receives the URL, page number and param map that built the request.
			AsyncTaskRunner.runAsync(
					new FavouriteLoadTask(this, listAddress),
					new FavouriteRefreshCallback(this, listAddress, pageNo,
							param, firstLoad));
		}
	}

	/**
	 * Parsing runs on a background task, and firstLoad, clearList, the URL and page go unchanged
	 * to the callback that applies the result.
	 */
	public final void loadPage(final boolean clearList, final String urlAddr,
			String response, final int page, final boolean firstLoad) {
		AsyncTaskRunner.runAsync(new PageListParseTask(this, response),
				new FavouriteListCallback(this, firstLoad, clearList, urlAddr,
						response, page));
	}

	@Override
	public void onClick(View view) {

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_session_favourite);
		super.initBackListener(false);
		super.setNavigationBarTitle("我的收藏");

		noDataView = (AppsNoDataView) ViewUtils.getInstance().findView(this,
				R.id.noDataView);

		// An existing adapter is kept, and it always wraps the same favourites list.
		if (adapter == null) {
			adapter = new SessionFavouriteAdapter(this, favourites);
		}

		pullListView = (PullToRefreshListView) super
				.findViewById(R.id.project_list_view);

		pullListView.setPullRefreshEnabled(true);
		pullListView.setMoreLoading(false);
		pullListView.getRefreshableView().setCacheColorHint(Color.parseColor("#000000"));
		pullListView.getRefreshableView().setDivider(null);
		pullListView.getRefreshableView().setDividerHeight(0);
		pullListView.getRefreshableView().setAdapter(adapter);
		pullListView.getRefreshableView().setFadingEdgeLength(0);
		// Last-page state is seeded from the inherited isLastPage before any data has loaded.
		pullListView.setLastPage(isLastPage());

		noDataView.setListener(new FavouriteEmptyListener(this));
		pullListView.getRefreshableView()
				.setOnItemClickListener(new FavouriteItemClickListener(this));
		pullListView.setOnRefreshListener(new FavouritePullRefreshListener(this));
		pullListView.setOnScrollListener(new FavouriteScrollListener(this));
	}

	@Override
	public void onResume() {
		super.onResume();
		// Refreshes only when nothing is shown, after a 250 ms delay, so returning to a filled
		// list does not reload it.
		if (favourites.size() == 0)
			pullListView.refreshAfterDelay(250L);
	}
}
