package cn.ralderia.shell.cmke.activity.resource;

import android.os.Bundle;
import android.widget.TextView;

import cn.ralderia.shell.cmke.CMRootActivity;
import cn.ralderia.shell.cmke.adapter.ArticleListAdapter;
import cn.ralderia.shell.cmke.data.LoginSession;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.HttpRequester;
import cn.ralderia.shell.cmke.view.AppsNoDataView;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import com.lee.pullrefresh.ui.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Member detail with the member's Q&A on tab 2. Holds the state and the loading steps that its
 * request, parse and dialog helpers in this package call back into. The member comes from the
 * "detail" extra.
 */
public class CMResourceDetailActivity2 extends CMRootActivity {

	AppsArticle article = null;
	AppsNoDataView noDataView;
	AppsNoDataView noDynamicDataView;
	PullToRefreshListView dynamicListView;
	List dynamicList = new ArrayList();
	ArticleListAdapter dynamicAdapter;
	int currentTabIndex = 0;
	HttpRequester httpRequester;
	TextView collectTextView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		httpRequester = new HttpRequester(this);
	}

	/** The member to show: the loaded article, else the "detail" extra. */
	private AppsArticle member() {
		if (article != null || getIntent().getExtras() == null) {
			return article;
		}
		return (AppsArticle) getIntent().getExtras().get("detail");
	}

	final void loadMemberDetail(boolean refresh) {
		if (httpRequest.isBusy() || member() == null) {
			return;
		}
		Map params = new HashMap();
		params.put("id", member().getMemberId());
		params.put("memberId", LoginSession.getCurrentMemberId(this));
		String url = "v32/visitor/member/get.htm";
		httpRequest.postForm(new ArticleRefreshRequestCallback(this, refresh), url, params, url);
	}

	final void loadArticle(String url, String json, boolean refresh) {
		AsyncTaskRunner.runAsync(new AppsArticleParseTask(this, json), new ArticleLoadCallback(this, refresh, url, json));
	}

	final void showArticle(AppsArticle article) {
		this.article = article;
		if (collectTextView != null) {
			collectTextView.setText(AppUtils.toInteger(article.getIsCollected()) > 0 ? "已加为好友" : "加ta为好友");
		}
	}

	/** Draws the cached first page of the member's Q&A, then requests it. */
	final void loadQandA() {
		if (member() == null) {
			return;
		}
		Map params = new HashMap();
		params.put("memberId", member().getMemberId());
		params.put("pageNum", "1");
		String key = httpRequester.buildUrl("v3/visitor/member/qanda/list.htm", params);
		AsyncTaskRunner.runAsync(new PageLoadTask(this, key), new QandaListRequestCallback(this, key, params));
	}

	/** fromNetwork pages are written to the cache; refresh replaces the list. */
	final void handleQandaResponse(boolean refresh, String url, String json, int page, boolean fromNetwork) {
		AsyncTaskRunner.runAsync(new QandaPageListParseTask(this, json), new ListResultHandler(this, fromNetwork, refresh, url, json, page));
	}

	/** Follows the member, or unfollows when isCollected holds the follow's id. */
	final void collectOrUncollect() {
		if (article == null) {
			return;
		}
		Map params = new HashMap();
		String collectId = article.getIsCollected();
		boolean following = AppUtils.toInteger(collectId) > 0;
		String url = following ? "visitor/member/interation/delete.htm" : "visitor/member/interation/create.htm";
		if (following) {
			params.put("interationId", collectId);
		}
		params.put("itypeId", article.getMemberId());
		params.put("memberId", LoginSession.getCurrentMemberId(this));
		params.put("itype", "3");
		params.put("status", "1");
		showLoading2(this, "请稍候...");
		httpRequest.postForm(new FollowRequestCallback(this, following), url, params, url);
	}
}
