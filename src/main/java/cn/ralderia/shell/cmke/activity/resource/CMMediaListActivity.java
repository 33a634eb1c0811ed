/*
 * An activity that lists proposers for the current member and reports back which entry each listed
 * member was last seen at. On every resume with items already shown, loadProposers resends the
 * current items as two parallel comma-joined strings: member ids, and the values stored in
 * preferences under each article's id. handleProposerResponse then replaces or extends the list
 * from the response's proposerList. The inherited httpRequest and paging state are used.
 */
package cn.ralderia.shell.cmke.activity.resource;

import android.graphics.Color;
import android.os.Bundle;

import cn.ralderia.shell.cmke.CMRootActivity;
import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.data.LoginSession;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.PrefsUtil;
import cn.ralderia.shell.cmke.util.ViewUtils;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import com.lee.pullrefresh.ui.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CMMediaListActivity extends CMRootActivity {

	PullToRefreshListView listView;
	private MediaListAdapter adapter;
	List articles = new ArrayList();

	public final void loadProposers(final boolean refresh) {

		if (!httpRequest.isBusy()) {

			final Map<String, String> params = new HashMap<String, String>();

			params.put("memberId", LoginSession.getCurrentMemberId(this));

			// Missing entries become "0" so the two strings stay aligned by position; for member
			// ids "5", null, "9" and stored values "12", "", "", key is "5,0,9" and value is
			// "12,0,0".
			String key = "";
			String value = "";
			for (int i = 0; i < articles.size(); i++) {
				AppsArticle article = (AppsArticle) articles.get(i);

				String memberId = article.getMemberId();

				String articleId = article.getId();

				// 获取文章信息
				String vLastArticle = (String) PrefsUtil.getPref(this,
						articleId + "_articleID", "", 5);

				if (AppUtils.isNullOrEmpty(key)) {
					if (AppUtils.isNullOrEmpty(memberId)) {
						key = "0";
					} else {
						key = AppUtils.nullToEmpty(memberId);
					}

				} else {
					if (AppUtils.isNullOrEmpty(memberId)) {
						key += ",0";
					} else {
						key += ",";
						key += AppUtils.nullToEmpty(memberId);
					}
				}

				if (AppUtils.isNullOrEmpty(value)) {
					if (AppUtils.isNullOrEmpty(vLastArticle)) {
						value = "0";
					} else {
						value = AppUtils.nullToEmpty(vLastArticle);
					}

				} else {
					if (AppUtils.isNullOrEmpty(vLastArticle)) {
						value += ",0";
					} else {
						value += ",";
						value += AppUtils.nullToEmpty(vLastArticle);
					}
				}

			}
			// With no items loaded, both key and value are sent as empty strings.
			params.put("key", key);
			params.put("value", value);

			final String url = httpRequest.buildUrl(
					"v32/vistor/proposer/list.htm", params);

			AsyncTaskRunner.runAsync(
					new MediaListCacheLoadTask(this, url),
					new ProposerListCallback(this, url, params, refresh));
		}
	}

	public final void handleProposerResponse(final boolean refresh, final String url,
			final String result, boolean handleSuccess) {

		Map resultMap = AppsArticle.toPageList(result);

		if (resultMap != null) {
			try {
				if (handleSuccess) {
					// The raw result is handed to a background task only for a successful fetch.
					AsyncTaskRunner.runAsync(new MediaListActivityLoader(this,
							url, result), null);
				}

				List projectList = (List) resultMap.get("proposerList");

				// Paging is updated before setLastPage runs below.
				filterPageInfo(resultMap);

				if (refresh) {
					articles.clear();
				}

				// Items are appended as received, with no duplicate check.
				articles.addAll(projectList);

				adapter.notifyDataSetChanged();

			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		// Runs whether or not parsing succeeded, so the refresh indicator is reset.
		listView.restoreAfterAction();
		listView.setLastPage(isLastPage());
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_media_list);

		setNavigationBarTitle("创业资讯");

		initBackListener(false);

		if (adapter == null)
			adapter = new MediaListAdapter(this, articles);

		ViewUtils.getInstance();
		listView = (PullToRefreshListView) ViewUtils.findView(this,
				R.id.projectListView);
		listView.setPullRefreshEnabled(true);
		listView.setMoreLoading(false);
		listView.getRefreshableView().setCacheColorHint(Color.parseColor("#000000"));
		listView.getRefreshableView().setDivider(null);
		listView.getRefreshableView().setDividerHeight(0);

		listView.getRefreshableView().setAdapter(adapter);

		listView.getRefreshableView().setFadingEdgeLength(0);

		listView.setLastPage(isLastPage());

		listView.getRefreshableView().setOnItemClickListener(new MediaItemClickListener(this));
		listView.setOnRefreshListener(new MediaListActivityRefresher(this));

	}

	@Override
	public void onResume() {
		super.onResume();
		// An empty list triggers the pull-refresh after 250 ms; otherwise loadProposers(true)
		// reloads directly and replaces the list with the fresh response.
		if (articles.size() == 0) {
			listView.refreshAfterDelay(250L);
		} else {
			loadProposers(true);
		}
	}

}
