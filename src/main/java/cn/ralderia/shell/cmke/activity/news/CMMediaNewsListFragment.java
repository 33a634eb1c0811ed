/*
 * Shows media news articles from CMS column 261 for the current member in a pull-to-refresh list
 * inside a fragment. loadArticles builds the URL for the next page or page 1 and passes it to an
 * async task pair. handleArticles parses the JSON into a page map, merges its rows into articles,
 * updates paging and resets the list's refresh state. Between onCreate and onDestroy a receiver
 * listens for "RECEIVE_REFRESH_NEWS_BROWSE_COUNT". onResume either refreshes an empty list or
 * reloads page 1.
 */
package cn.ralderia.shell.cmke.activity.news;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.activity.CMRootFragment;
import cn.ralderia.shell.cmke.activity.resource.MediaNewsListAdapter;
import cn.ralderia.shell.cmke.data.LoginSession;
import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.HttpRequester;
import cn.ralderia.shell.cmke.util.ViewUtils;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import com.lee.pullrefresh.ui.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CMMediaNewsListFragment extends CMRootFragment {

	private BroadcastReceiver refreshReceiver = new MediaNewsRefreshReceiver(this);
	HttpRequester requestHelper = null;
	/**
	 * Registers or unregisters against the host activity. Exceptions are printed rather than
	 * thrown; unregistering a receiver that is not registered throws IllegalArgumentException, and
	 * it ends here instead of failing onDestroy.
	 */
	private void registerRefreshReceiver(boolean register) {
		try {
			if (register) {
				final IntentFilter filter = new IntentFilter();
				filter.addAction("RECEIVE_REFRESH_NEWS_BROWSE_COUNT");
				getActivity().registerReceiver(refreshReceiver, filter);
			} else {
				getActivity().unregisterReceiver(refreshReceiver);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The requester is created here, so loadArticles must not run before onCreate.
		requestHelper = new HttpRequester(getActivity());
		registerRefreshReceiver(true);
	}
	
	@Override
	public void onDestroy() {
		registerRefreshReceiver(false);
		super.onDestroy();
	}
	
	
	MediaNewsListAdapter adapter;
	public void loadArticles(boolean forcePage1) {
		
		// Skipped while a request is pending. The page is currentPage + 1, so page 3 follows page
		// 2, and forcePage1 forces page 1.
		if (!requestHelper.isBusy())
        {
			int page = currentPage + 1;
			if (forcePage1) {
				page = 1;
			}
			final Map<String, String> param = new HashMap<String, String>();
			// The URL carries the current memberId, the column and the page number.
			param.put("memberId", LoginSession.getCurrentMemberId(getActivity()));
			param.put("columnId", "261");
            param.put("pageNum", String.valueOf(page));
            final String url = requestHelper.buildUrl("visitor/cms/article/list.htm", param);
    		
            AsyncTaskRunner.runAsync(new NewsListCallback(this, url), new MediaNewsListCallback(this, url, page, param, forcePage1));
        }
	}
	
	public void handleArticles(boolean fromCache, String requestPara, String jsonData, int page, boolean forcePage1) {
		// When the JSON yields no page map the list contents and paging are left unchanged, but
		// the list view is still reset below.
		final Map jsonMap = AppsArticle.toPageList(jsonData);
		if (jsonMap != null) {
			try {
				if (forcePage1) {
					// Only page-1 responses are saved, through MediaNewsSaveTask, with no
					// callback.
					AsyncTaskRunner.runAsync(new MediaNewsSaveTask(this, requestPara, jsonData, page), null);
				}
				
				final List pagelist = (List) jsonMap.get("pageList");
				updatePaging(jsonMap);
				// Cached data replaces the list, while any other response is appended. For
				// example, 10 held rows plus a 10-row page gives 20.
				if (fromCache) {
					articles.clear();
				}
				articles.addAll(pagelist);
				adapter.notifyDataSetChanged();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// These steps run on every path, so the refresh indicator always stops and the last-page
		// flag follows the latest paging update.
		listView.restoreAfterAction();
        listView.setLastPage(isLastPage());
	}

	PullToRefreshListView listView;
	List articles = new ArrayList();
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		final View rootView = inflater.inflate(R.layout.activity_media_news_list, container, false);
	
		// 创建适配器
		if (adapter == null) {
			// The adapter outlives view recreation and stays bound to the same articles list.
			adapter = new MediaNewsListAdapter(getActivity(), articles);
		}
		
		ViewUtils.getInstance();
		listView = (PullToRefreshListView) rootView.findViewById(R.id.projectListView);
		listView.setPullRefreshEnabled(true);
		listView.setMoreLoading(false);
		listView.getRefreshableView().setCacheColorHint(Color.parseColor("#000000"));
		listView.getRefreshableView().setDivider(null);
		listView.getRefreshableView().setDividerHeight(0);
		listView.getRefreshableView().setAdapter(this.adapter);
		listView.getRefreshableView().setFadingEdgeLength(0);
		listView.setLastPage(isLastPage());
		listView.getRefreshableView().setOnItemClickListener(new MediaNewsItemClickListener(this));
		listView.setOnRefreshListener(new MediaNewsRefreshListener(this));
		
		return rootView;
	}

	@Override
	public void onResume() {
		super.onResume();
		// An empty list gets a 250 ms delayed pull refresh, and only once the view exists. A
		// filled list reloads page 1 directly.
		if (articles.size() == 0) {
			if (listView != null) {
				listView.refreshAfterDelay(250L);
			}
		} else {
			loadArticles(true);
		}
	}
}
