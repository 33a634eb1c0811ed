package cn.ralderia.shell.cmke.activity.chat;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import cn.ralderia.shell.cmke.CMRootActivity;
import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.config.Constants;
import cn.ralderia.shell.cmke.data.LoginSession;
import cn.ralderia.shell.cmke.share.AppsQQEngine;
import cn.ralderia.shell.cmke.share.AppsWeChatEngine;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.PrefsUtil;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import com.lee.pullrefresh.ui.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Share screen of the invite tab: row 0 holds the share channels, row 1 the member's own entry and
 * the rest the members nearby (lbsList), cached per request url.
 */
public class CMChatShareActivity extends CMRootActivity implements ShareLayoutSelectListener {

	PullToRefreshListView listView;
	ChatShareListAdapter adapter;
	List items = new ArrayList();
	private AppsArticle header;
	AppsArticle article;

	/** Puts the share-channel row first; article is the row shown after it once members load. */
	final void ensureArticles() {
		if (header == null) {
			header = new AppsArticle();
		}
		if (article == null) {
			article = new AppsArticle();
		}
		items.add(header);
	}

	final void updatePaging(Map map) {
		filterPageInfo(map);
	}

	final boolean hasNoMorePages() {
		return isLastPage();
	}

	/** Loads the nearby members: cached page first, then the server; true restarts at page 1. */
	final void setLogoutReceiverEnabled(boolean refresh) {
		if (httpRequest.isBusy()) {
			return;
		}
		int page = refresh ? 1 : currentPage + 1;
		String latitude = (String) PrefsUtil.getPref(this, "UserLocationLatitude", "0.0", 5);
		String longitude = (String) PrefsUtil.getPref(this, "UserLocationLongitude", "0.0", 5);
		Map params = new HashMap();
		params.put("memberId", LoginSession.getCurrentMemberId(this));
		params.put("pageNum", String.valueOf(page));
		if (AppUtils.toDoubleOrZero(latitude) != 0.0 && AppUtils.toDoubleOrZero(longitude) != 0.0) {
			params.put("latitude", latitude);
			params.put("longitude", longitude);
		}
		String url = httpRequest.buildUrl("visitor/cms/member/lbsList.htm", params);
		AsyncTaskRunner.runAsync(new ChatShareCacheCallback(this, url), new ChatShareLbsCallback(this, url, page, params, refresh));
	}

	final void requestLbsListAsync(boolean clearFirst, String url, String json, int page, boolean fromServer) {
		AsyncTaskRunner.runAsync(new ChatSharePageParseCallback(this, json),
				new ChatSharePageCallback(this, fromServer, clearFirst, url, json, page));
	}

	@Override
	public final void selectShareLayout(int shareTag) {
		if (shareTag == 0 || shareTag == 1) {
			AppsWeChatEngine.getInstance(this, null).share(Constants.appShareIntroFull, shareTag);
		} else if (shareTag == 2) {
			String appShareContent = (String) PrefsUtil.getPref(this, "appShareLink", Constants.sampleImageUrl, 5);
			AppsQQEngine.getInstance(this, null).share(Constants.appShareIntro, appShareContent, 4321);
		} else if (shareTag == 3) {
			startActivity(new Intent(this, CMChatShareContactListActivity.class));
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_friend_list_invite);
		initBackListener(false);
		setNavigationBarTitle("邀请好友");

		adapter = new ChatShareListAdapter(this, items);
		adapter.setSelectListener(this);
		listView = (PullToRefreshListView) findViewById(R.id.project_list_view);
		listView.setPullRefreshEnabled(true);
		listView.setPullLoadEnabled(false);
		listView.setMoreLoading(false);
		listView.getRefreshableView().setCacheColorHint(Color.parseColor("#000000"));
		listView.getRefreshableView().setDivider(null);
		listView.getRefreshableView().setDividerHeight(0);
		listView.getRefreshableView().setAdapter(adapter);
		listView.getRefreshableView().setFadingEdgeLength(0);
		listView.setLastPage(isLastPage());
		listView.getRefreshableView().setOnItemClickListener(new ChatShareItemClickListener(this));
		listView.setOnRefreshListener(new ChatShareRefreshListener(this));
		ensureArticles();
	}

	@Override
	public void onResume() {
		super.onResume();
		if (items.size() <= 4) {
			listView.refreshAfterDelay(500L);
		}
	}
}
