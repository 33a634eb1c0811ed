/*
 * A fragment that lists proposers for the current member using the same request as the proposer
 * list activity. loadProposers joins the shown items' member ids and their stored preference
 * values into parallel key and value strings. handleProposerResponse merges the parsed
 * proposerList into articles, and the adapter reads from that list. A profile check requires login
 * and finished profile info, and shows a dialog offering to complete the profile when the info is
 * unfinished.
 */
package cn.ralderia.shell.cmke.activity.resource;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.activity.CMRootFragment;
import cn.ralderia.shell.cmke.data.ArticleManager;
import cn.ralderia.shell.cmke.data.LoginSession;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.HttpRequester;
import cn.ralderia.shell.cmke.util.PrefsUtil;
import cn.ralderia.shell.cmke.util.ViewUtils;
import cn.ralderia.shell.cmke.view.CustomDialogBuilder;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import com.lee.pullrefresh.ui.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CMMediaListFragment extends CMRootFragment {

	PullToRefreshListView listView;
	private MediaListAdapter adapter;
	List articles = new ArrayList();
	HttpRequester httpRequest;

	public final void loadProposers(final boolean refresh) {

		if (!httpRequest.isBusy()) {

			// The same memberId, key and value parameters as the activity version, so the server
			// sees identical requests from both screens.
			final Map<String, String> params = new HashMap<String, String>();

			params.put("memberId",
					LoginSession.getCurrentMemberId(getActivity()));

			String key = "";

			String value = "";
			for (int i = 0; i < articles.size(); i++) {
				AppsArticle article = (AppsArticle) articles.get(i);

				String memberId = article.getMemberId();

				String articleId = article.getId();

				// 获取文章信息
				String vLastArticle = (String) PrefsUtil.getPref(
						getActivity(), articleId + "_articleID", "", 5);

				// Missing member ids or stored values are written as "0" so positions match; items
				// with member ids "3" and "" give the key "3,0".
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
			params.put("key", key);
			params.put("value", value);

			final String url = httpRequest.buildUrl(
					"v32/vistor/proposer/list.htm", params);

			// The URL goes to both tasks, and the second also receives the params and the refresh
			// flag.
			AsyncTaskRunner.runAsync(
					new MediaListFragmentHintLoader(this, url),
					new MediaListFragmentLoadCallback(this, url, params,
							refresh));
		}
	}

	public final void handleProposerResponse(final boolean refresh, final String url,
			final String result, boolean handleSuccess) {

		Map resultMap = AppsArticle.toPageList(result);

		if (resultMap != null) {
			try {
				// Caching of the raw result runs in the background only for a successful fetch.
				if (handleSuccess) {
					AsyncTaskRunner.runAsync(new MediaListFragmentLoader(
							this, url, result), null);
				}
				List projectList = (List) resultMap.get("proposerList");
				// Paging is updated first so that isLastPage below reflects this response.
				updatePaging(resultMap);
				if (refresh) {
					articles.clear();
				}

				// There is no duplicate filtering; a load-more appends everything in proposerList.
				articles.addAll(projectList);
				adapter.notifyDataSetChanged();

			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		// Always runs, even after a parse failure, so the indicator does not stay spinning.
		listView.restoreAfterAction();
		listView.setLastPage(isLastPage());
	}

	@Override
	public final void promptCompleteProfile() {
		CustomDialogBuilder builder = new CustomDialogBuilder(getActivity());
		builder.setDefaultTitle();
		builder.setMessage("请先完善您的个人信息");
		builder.setConfirmButton("现在去完善", new MediaListFragmentRoleDialogListener(this));
		builder.setCancelButton("取消", new MediaListFragmentDismissListener(this));
		builder.create().show();
	}

	@Override
	public final void onLoadFinish() {
		// Called at the end of onCreateView; a refresh is scheduled only while no items are
		// loaded.
		if (articles.size() == 0 && listView != null) {
			listView.refreshAfterDelay(500L);
		}
	}

	/**
	 * Returns true only when requireLogin returns true and the profile info is finished. An
	 * unfinished profile shows the dialog and returns false, and a false from requireLogin returns
	 * false without the dialog.
	 */
	public final boolean checkProfileComplete() {
		boolean complete = false;
		if (LoginSession.requireLogin(getActivity())) {
			if (!ArticleManager.getInstance(getActivity()).isInfoFinished()) {
				promptCompleteProfile();
			} else {
				complete = true;
			}
		}

		return complete;
	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must be set before loadProposers, which calls isBusy on it.
		httpRequest = new HttpRequester(getActivity());
	}

	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_media_list, container,
				false);

		// The adapter is reused when the view is recreated, so already loaded items stay bound.
		if (adapter == null)
			adapter = new MediaListAdapter(getActivity(), articles);

		ViewUtils.getInstance();
		listView = (PullToRefreshListView) view
				.findViewById(R.id.projectListView);
		listView.setPullRefreshEnabled(true);
		listView.setMoreLoading(false);
		listView.getRefreshableView().setCacheColorHint(Color.parseColor("#000000"));
		listView.getRefreshableView().setDivider(null);
		listView.getRefreshableView().setDividerHeight(0);

		listView.getRefreshableView().setAdapter(adapter);

		listView.getRefreshableView().setFadingEdgeLength(0);

		listView.setLastPage(isLastPage());

		listView.getRefreshableView().setOnItemClickListener(
				new MediaListItemClickListener(this));
		listView.setOnRefreshListener(new MediaListFragmentRefresher(this));
		onLoadFinish();

		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
	}

}
