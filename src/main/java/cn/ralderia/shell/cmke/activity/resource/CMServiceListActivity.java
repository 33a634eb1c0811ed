/*
 * Lists services page by page for the signed-in member. loadServices builds the page request and
 * hands a cache task and a member callback to AsyncTaskRunner. handleResult parses the JSON with
 * AppsArticle.toPageList, writes it through ServiceListCacheWriter when isFromCache is set, and
 * appends the page to items, which backs the adapter.
 */
package cn.ralderia.shell.cmke.activity.resource;

import android.graphics.Color;
import android.os.Bundle;

import cn.ralderia.shell.cmke.CMRootActivity;
import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.data.LoginSession;
import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.ViewUtils;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import com.lee.pullrefresh.ui.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// 孵化器列表界面
public class CMServiceListActivity extends CMRootActivity {

	PullToRefreshListView listView;

	private ServiceListAdapter adapter;

	List items = new ArrayList();

	public final void loadServices(boolean reload) {
		// reload requests page 1, otherwise currentPage + 1. Nothing is sent while httpRequest is
		// busy.
		int nexPageNum = currentPage + 1;
		if (reload) {
			nexPageNum = 1;
		}

		if (this.httpRequest.isBusy())
			return;

		Map params = new HashMap();
		params.put("memberId", LoginSession.getCurrentMemberId(this));
		params.put("pageNum", nexPageNum + "");

		String method = "v32/vistor/member/service.htm";
		String cacheKey = this.httpRequest.buildUrl(method, params);

		AsyncTaskRunner.runAsync(
				new ServiceListCacheTask(this, cacheKey),
				new ServiceListMemberCallback(this, cacheKey, nexPageNum, params, reload));
	}

	public final void handleResult(boolean reload, String cacheKey, String responseJson,
			int nextPageNum, boolean isFromCache) {
		Map map = AppsArticle.toPageList(responseJson);
		// A null parse result leaves items unchanged, but the list is still restored below.
		if (map != null) {
			try {
				// When isFromCache is true, the raw JSON and page number go to
				// ServiceListCacheWriter with no follow-up callback.
				if (isFromCache) {
					AsyncTaskRunner.runAsync(
							new ServiceListCacheWriter(this, cacheKey, responseJson, nextPageNum),
							null);
				}

				List articles = (List) map.get("pageList");
				// filterPageInfo receives the whole map before isLastPage is read at the end.
				this.filterPageInfo(map);
				if (reload) {
					items.clear();
				}
				items.addAll(articles);
				// Add empty article as bottom board of item list
				AppsArticle article = new AppsArticle();
				article.setDataType("Empty");
				items.add(article);
				this.adapter.notifyDataSetChanged();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// Runs on every path: the list is restored after the load and its last-page flag is
		// updated.
		listView.restoreAfterAction();
		listView.setLastPage(this.isLastPage());
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_service_list);
		this.setNavigationBarTitle("孵化器");
		this.initBackListener(false);

		if (adapter == null) {
			adapter = new ServiceListAdapter(this, items);
		}

		listView = (PullToRefreshListView) ViewUtils.getInstance().findView(this,
				R.id.projectListView);

		listView.setPullRefreshEnabled(true);
		listView.setMoreLoading(false);

		listView.getRefreshableView().setCacheColorHint(Color.parseColor("#000000"));
		listView.getRefreshableView().setDivider(null);
		listView.getRefreshableView().setDividerHeight(0);
		listView.getRefreshableView().setAdapter(adapter);
		listView.getRefreshableView().setFadingEdgeLength(0);

		listView.setLastPage(isLastPage());

		listView.getRefreshableView().setOnItemClickListener(
				new ServiceListItemClickListener(this)
				);

		listView.setOnRefreshListener(
				new ServiceListRefreshListener(this)
				);

		// Page 1 is loaded at once; onResume also refreshes if items is still empty.
		loadServices(true);
	}

	@Override
	public void onResume() {
		super.onResume();

		if (items.size() == 0) {
			listView.refreshAfterDelay(250);
		}
	}
}
