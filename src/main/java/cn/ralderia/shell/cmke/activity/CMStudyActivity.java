/*
 * Study screen that shows a pull-to-refresh list filled from the home endpoint. onCreate builds
 * the list, shows a loading view and calls loadHome. When the in-memory cache map is still null,
 * loadHome first shows any JSON cached on disk, then always posts a fresh request. All JSON goes
 * through loadPage, which parses it on a background task and passes the result to a callback with
 * a save flag.
 */
package cn.ralderia.shell.cmke.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import cn.ralderia.shell.cmke.CMMainRootActivity;
import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.activity.news.StudyBannerAdapter;
import cn.ralderia.shell.cmke.data.AppsCacheManager;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.HttpRequester;
import cn.ralderia.shell.cmke.util.ViewUtils;
import cn.ralderia.shell.cmke.view.AppsNoDataView;

import com.lee.pullrefresh.ui.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CMStudyActivity extends CMMainRootActivity {
	private HttpRequester requester = null;
	boolean loaded;
	PullToRefreshListView refreshListView;
	AppsNoDataView noDataView;
	List items = new ArrayList();
	StudyBannerAdapter adapter;
	Map cache = null;
	
	public final void loadPage(final String cacheUrl, final String json, final boolean shouldSaveCache) {
		// The first object does the background work on json. The second receives its result,
		// together with cacheUrl, json and the save flag.
		AsyncTaskRunner.runAsync(new StudyPageListCallback(this, json), new StudyLoadCallback(this, shouldSaveCache, cacheUrl, json));
	}
	
	/**
	 * 加载服务端的数据
	 */
	public final void loadHome()
	{
		// A request already in flight makes this a no-op, so repeated pull-downs do not start
		// overlapping requests.
		if (requester.isBusy()) {
			return;
		}
		Map params = new HashMap();
		// 如果内存中没有缓存,则先加载本地缓存数据
		if (cache == null) {
			// 加载本地缓存数据
			String cacheUrl = requester.buildUrl("v31/visitor/common/home.htm", params);
			// A missing or empty cache entry skips the disk load, but the network request below
			// still runs.
			String cacheOrApi = AppsCacheManager.getInstance().getCachedJson(this, cacheUrl, "");
			if (!AppUtils.isNullOrEmpty(cacheOrApi)) {
				// false because this data came from the cache, so it is not written back.
				loadPage(cacheUrl, cacheOrApi, false);
			}
		}
		
		// 远程请求
		requester.postForm(new StudyRequestCallback(this), "v31/visitor/common/home.htm", params, "v31/visitor/common/home.htm");
	}
	
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_study);
		requester = new HttpRequester(this);
		noDataView = (AppsNoDataView) ViewUtils.getInstance().findView(this, R.id.noDataView);
		if (adapter == null) {
			adapter = new StudyBannerAdapter(CMStudyActivity.this, items);
		}
		
		refreshListView = (PullToRefreshListView) findViewById(R.id.dataListView);
		refreshListView.setPullRefreshEnabled(true);
		refreshListView.setMoreLoading(false);
		refreshListView.getRefreshableView().setCacheColorHint(Color.parseColor("#f7f7f7"));
		refreshListView.getRefreshableView().setDivider(null);
		refreshListView.getRefreshableView().setDividerHeight(0);
		refreshListView.getRefreshableView().setAdapter(adapter);
		refreshListView.getRefreshableView().setFadingEdgeLength(0);
		// The list is a single page: with more-loading off and the last page set, pull-down is the
		// only way to reload.
		refreshListView.setLastPage(true);
		refreshListView.setOnRefreshListener(new StudyRefreshListener(this));
		// The list stays hidden behind the loading view until data arrives.
		refreshListView.setVisibility(View.GONE);
        
		noDataView.showLoading();
		loadHome();
	}

}
