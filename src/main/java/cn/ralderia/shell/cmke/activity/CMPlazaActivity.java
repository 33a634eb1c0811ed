/*
 * Shows the home article list in a pull-to-refresh view, starting hidden behind a loading view.
 * onCreate wires the list, adapter and listeners, then calls loadHomeData. loadHomeData builds
 * request parameters from the articles already held in items. When the list is empty, it first
 * renders any cached response for the same URL, then always posts a fresh request. fetchAppsPage
 * passes a response to AsyncTaskRunner with two list callbacks. A broadcast receiver is registered
 * at the end of onCreate and removed in onDestroy, and both onResume and onPageReset mark this
 * activity as the current one for ResideMenuManager.
 */
package cn.ralderia.shell.cmke.activity;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import cn.ralderia.shell.cmke.CMMainRootActivity;
import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.adapter.PlazaAdapter;
import cn.ralderia.shell.cmke.data.AppsCacheManager;
import cn.ralderia.shell.cmke.data.ArticleManager;
import cn.ralderia.shell.cmke.data.LoginSession;
import cn.ralderia.shell.cmke.data.ResideMenuManager;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.PrefsUtil;
import cn.ralderia.shell.cmke.util.ViewUtils;
import cn.ralderia.shell.cmke.view.AppsNoDataView;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import com.lee.pullrefresh.ui.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CMPlazaActivity extends CMMainRootActivity{
	
	PullToRefreshListView refreshListView;
	PlazaAdapter adapter;
	AppsNoDataView noDataView;
	/**
	 * Shared with the PlazaAdapter built in onCreate, and read by loadHomeData to build the key
	 * and value parameters, so it must hold AppsArticle objects.
	 */
	List items = new ArrayList();
	
	// 登录、退出及用户信息刷新通知
	private BroadcastReceiver loginStateReceiver = new LoginReceiver(this);
	/**
	 * One receiver is registered under three actions, each with its own filter, and a single
	 * unregisterReceiver call removes all of them; any exception, such as unregistering a receiver
	 * that was never registered, is caught and printed.
	 */
	private void registerLogoutReceiver(boolean isRegister){
		try {
			if (isRegister){
				IntentFilter filter = new IntentFilter();
				filter.addAction("RECEIVE_LOGOUT_NOTIFICATION");
				registerReceiver(loginStateReceiver, filter);
				
				IntentFilter filter1 = new IntentFilter();
				filter1.addAction("RECEIVE_LOGIN_NOTIFICATION");
				registerReceiver(loginStateReceiver, filter1);
				
				IntentFilter filter2 = new IntentFilter();
				filter2.addAction("RECEIVE_REFRESH_USER_INFO_NOTIFICATION");
				registerReceiver(loginStateReceiver, filter2);
			}
			else{
				unregisterReceiver(loginStateReceiver);
			}
		} catch (Exception e) { e.printStackTrace(); }
	}
	
	// 页面重置时，记录当前 Activity
	@Override
	public final void onPageReset(){
		super.onPageReset();
		ResideMenuManager.getInstance().setCurrentActivity(this);
	}
	
	// 异步处理首页数据
	public final void fetchAppsPage(String requestUrl, String response, boolean refreshing){
		// The response string goes to both callbacks, while only the list callback also gets the
		// refreshing flag and the request URL.
		AsyncTaskRunner.runAsync(new PlazaPageListCallback(this, response), new PlazaListCallback(this, refreshing, requestUrl, response));
	}
	
	public final void loadHomeData(){
		// Returns early while a request is in progress, so overlapping calls never start a second
		// home request.
		if (primaryHelper.isBusy()) return;
		Map params = new HashMap();
		params.put("memberId", LoginSession.getCurrentMemberId(this));
		String key = "";
		String value = "";
		// Builds two parallel comma lists with one entry per article, using "0" for an empty id or
		// an empty stored group value so positions stay aligned; e.g. ids "12" and "" with a
		// stored group "3" for the first only give key "12,0" and value "3,0".
		for (int i = 0; i < items.size(); i++){
			AppsArticle article = (AppsArticle) items.get(i);
			String id = article.getId();
			String value1 = (String) PrefsUtil.getPref(this, id + "_groupID", "", 5);
			if (AppUtils.isNullOrEmpty(key)){
				if (AppUtils.isNullOrEmpty(id)) key = "0";
				else key = AppUtils.nullToEmpty(id);
			}
			else {
				if (AppUtils.isNullOrEmpty(id)) key = key + ",0";
				else key = key + "," + AppUtils.nullToEmpty(id);
			}
			if (AppUtils.isNullOrEmpty(value)){
				if (AppUtils.isNullOrEmpty(value1)) value = "0";
				else value = AppUtils.nullToEmpty(value1);
			}
			else{
				if (AppUtils.isNullOrEmpty(value1)) value = value + ",0";
				else value = value + "," + AppUtils.nullToEmpty(value1);
			}
		}
		params.put("key", key);
		params.put("value", value);

		// Only on an empty list: the same path and parameters rebuild the request URL to look up
		// cached JSON, which is shown with refreshing false before the network request below is
		// sent anyway.
		if (items.size() == 0){
			String url = primaryHelper.buildUrl("v32/visitor/common/home.htm", params);
			AppsCacheManager.getInstance();
			String data = AppsCacheManager.getCachedJson(this, url, "");
			if (!AppUtils.isNullOrEmpty(data)){
				// 如果缓存文件中有数据
				fetchAppsPage(url, data, false);
			}
		}
		
		// 请求首页数据
		primaryHelper.postForm(new PlazaHttpCallback(this),
				"v32/visitor/common/home.htm", params,
				"v32/visitor/common/home.htm");
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.initialize(savedInstanceState);
		this.setContentView(R.layout.activity_plaza2);
		setNavTitle(getResources().getString(R.string.str_title_jiangtan));
		
		ViewUtils.getInstance();
		noDataView = (AppsNoDataView) ViewUtils.findView(this, R.id.noDataView);
		refreshListView = (PullToRefreshListView) findViewById(R.id.dataListView);
		refreshListView.setPullRefreshEnabled(true);
		refreshListView.setMoreLoading(false);
		refreshListView.getRefreshableView().setCacheColorHint(Color.parseColor("#F1F2F5"));
		refreshListView.getRefreshableView().setDivider(null);
		refreshListView.getRefreshableView().setDividerHeight(0);
		refreshListView.getRefreshableView().setAdapter(adapter);
		refreshListView.getRefreshableView().setFadingEdgeLength(0);
		refreshListView.setLastPage(true);
		
		// The adapter is created once over the shared items list and attached on the next line.
		if (adapter == null){
			adapter = new PlazaAdapter(this, items);
		}
		refreshListView.getRefreshableView().setAdapter(adapter);

		// 设置下拉刷新监听
		refreshListView.setOnRefreshListener(new PlazaRefreshListener(this));

		// The list stays hidden while the empty view shows its loading state.
		refreshListView.setVisibility(View.GONE);
		noDataView.showLoading();
		
		noDataView.setListener(new PlazaEmptyListener(this));
		
		refreshListView.getRefreshableView().setOnItemClickListener(new PlazaItemClickListener(this));

		// The first load starts before the login receiver is registered.
		loadHomeData();

		registerLogoutReceiver(true);
		ArticleManager.getInstance(this);
		// CMShareActivity.addShareScore reads ArticleManager.appContext, so it depends on this
		// assignment having run.
		ArticleManager.appContext = this;
	}

	@Override
	public void onDestroy(){
		super.onDestroy();
		// Unregistering runs after super.onDestroy and relies on the catch in
		// registerLogoutReceiver if the receiver was never registered.
		registerLogoutReceiver(false);
	}
	 
	@Override
	public void onResume() {
		super.onResume();
		ResideMenuManager.getInstance().setCurrentActivity(this);
	}

}
