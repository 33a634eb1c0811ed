/*
 * An activity that shows one member's news articles, for a member passed in as an AppsArticle
 * extra named "detail". A header item copied from that detail is kept at index 0 of articles.
 * Pages fetched by loadArticles are added after it. After each refresh, the id of the first real
 * article is stored in preferences under the member's id.
 */
package cn.ralderia.shell.cmke.activity.resource;

import android.graphics.Color;
import android.os.Bundle;

import cn.ralderia.shell.cmke.CMRootActivity;
import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.data.LoginSession;
import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.PrefsUtil;
import cn.ralderia.shell.cmke.util.ViewUtils;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import com.lee.pullrefresh.ui.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CMMediaNewsListActivity extends CMRootActivity {

	PullToRefreshListView listView;
	private MediaNewsListAdapter adapter;
	List articles = new ArrayList();
	/**
	 * Must be supplied through the "detail" extra: onCreate reads its fields without a null check,
	 * and loadArticles sends its member id as entId.
	 */
	AppsArticle detail = null;
	/**
	 * The same instance is re-added at index 0 after every refresh; its dataType is set to
	 * "Member".
	 */
	private AppsArticle headerArticle = new AppsArticle();

	public final void loadArticles(final boolean refresh) {

		if (!httpRequest.isBusy()) {

			// A refresh requests page 1 and a load-more requests currentPage + 1; with currentPage
			// 2, a refresh gives 2 + (1 - 2) = 1.
			final int page = currentPage + (refresh ? 1 - currentPage : 1);

			Map<String, String> params = new HashMap<String, String>();
			params.put("entId", detail.getMemberId());
			params.put("memberId",
					LoginSession.getCurrentMemberId(CMMediaNewsListActivity.this));
			// The column id is fixed; only the member, the viewer and the page vary between
			// requests.
			params.put("columnId", "261");
			params.put("pageNum", Integer.toString(page));
			final String url = httpRequest.buildUrl(
					"visitor/cms/article/list.htm", params);

			AsyncTaskRunner.runAsync(
					new MediaNewsListHintLoader(this, url),
					new MediaNewsListLoadCallback(this, url, page, params,
							refresh));

		}
	}

	public final void handleArticleResponse(final boolean refresh, final String url,
			final String result, final int page, boolean handleSuccess) {
		Map resultMap = AppsArticle.toPageList(result);

		if (resultMap != null) {

			try {

				if (handleSuccess) {
					// The raw result is cached in the background only for successful fetches.
					AsyncTaskRunner.runAsync(new MediaNewsListLoader(this, url,
							result, page), null);
				}
				List articleList = (List) resultMap.get("pageList");
				filterPageInfo(resultMap);

				// Clearing and re-adding the header together keeps it at index 0; a load-more only
				// appends after the existing items.
				if (refresh) {
					articles.clear();

					articles.add(headerArticle);
				}

				articles.addAll(articleList);

				adapter.notifyDataSetChanged();
				// After a refresh the header sits at index 0, so the id written comes from the
				// first article at index 1.
				if (articles.size() > 1) {
					// Only a refresh writes the preference, so load-more pages never overwrite the
					// stored id.
					if (refresh) {
						String id = ((AppsArticle) articles.get(1)).getId();
						// 以成员id为键记录列表首项的id
						String vLastArticle = detail.getMemberId();
						// The entry is stored under the member id plus "_articleID" with mode 5,
						// with the value being the article id.
						PrefsUtil.putPref(getApplicationContext(),
								vLastArticle + "_articleID", id, 5);

					}
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		listView.restoreAfterAction();
		listView.setLastPage(isLastPage());
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_media_news_list);

		// The extra is read only if present.
		if (getIntent().getExtras() != null) {

			if (getIntent().getExtras().getSerializable("detail") != null) {
				detail = (AppsArticle) getIntent().getExtras().getSerializable(
						"detail");

			}

		}
		headerArticle.setDataType("Member");
		headerArticle.setMemberId(detail.getMemberId());
		headerArticle.setTitle(detail.getTitle());
		headerArticle.setMemberImg(detail.getMemberImg());
		headerArticle.setMemberName(detail.getMemberName());
		headerArticle.setInfo(detail.getInfo());
		// Adding the header before the adapter is created means the list is not empty at the first
		// onResume, so that call goes straight to loadArticles(true).
		articles.add(headerArticle);

		if (adapter == null)
			adapter = new MediaNewsListAdapter(this, articles);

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

		listView.getRefreshableView().setOnItemClickListener(
				new MediaNewsListItemClickListener(this));

		listView.setOnRefreshListener(new MediaNewsListRefresher(this));

	}

	@Override
	public void onResume() {
		super.onResume();
		// In the shown code articles always keeps the header, so this branch is not reached.
		if (articles.size() == 0) {
			listView.refreshAfterDelay(250L);
		} else {
			loadArticles(true);
		}
	}

}
