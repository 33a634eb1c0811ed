/*
 * Lists the articles of one column in a pull-to-refresh list, one page at a time. loadList picks
 * the page and builds the list URL. It then runs EmptyListAdCallback in the background and
 * StudyListLoadCallback in the foreground, and raw results are later handed to handleListResponse
 * for a second background/foreground pass. The adapter and articleList live on the fragment, not
 * the view, so loaded items survive view recreation. A refresh is scheduled automatically whenever
 * the view is created or resumed with an empty list.
 */
package cn.ralderia.shell.cmke.activity.news;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.activity.CMRootFragment;
import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.HttpRequester;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import com.lee.pullrefresh.ui.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CMStudyFragment extends CMRootFragment {

	PullToRefreshListView listView;
	NewsListAdapter listAdapter;
	/**
	 * Column whose id is sent as columnId. While it is null, loadList only resets the list view.
	 */
	public AppsArticle article;
	private int tabPosition;
	HttpRequester requestHelper = null;
	List articleList = new ArrayList();
	boolean refreshing = false;
	/**
	 * Set through setChannelKey by the hosting activity before the fragment is shown, and "news"
	 * is used otherwise.
	 */
	String channelKey = "news";

	/**
	 * Safe to call before the view exists: the value is stored and applied when onCreateView
	 * builds the adapter.
	 */
	public final void setTabPosition(int position) {
		this.tabPosition = position;
		if (this.listAdapter != null) {
			this.listAdapter.setDisplayMode(position);
			this.listAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * requestHelper is created in onCreate, so this must not run earlier. A call while a request
	 * is busy is ignored. The page is 1 on refresh and currentPage + 1 otherwise, so currentPage 2
	 * gives pageNum "3" for load-more and "1" for refresh.
	 */
	public final void loadList(boolean refresh) {
		if (!this.requestHelper.isBusy()) {
			if (this.article == null) {
				this.listView.restoreAfterAction();
				this.listView.setLastPage(isLastPage());
				this.listAdapter.notifyDataSetChanged();
				return;
			}

			int nextPage = this.currentPage + 1;
			if (refresh) {
				nextPage = 1;
			}

			Map mapData = new HashMap();
			mapData.put("columnId", this.article.getId());
			mapData.put("pageNum", String.valueOf(nextPage));

			String url = this.requestHelper.buildUrl(
					"visitor/cms/article/list.htm", mapData);
			EmptyListAdCallback bgCallback = new EmptyListAdCallback(this, url);
			StudyListLoadCallback fgCallback = new StudyListLoadCallback(this, url,
					nextPage, mapData, refresh);

			AsyncTaskRunner.runAsync(bgCallback, fgCallback);
		}
	}

	/**
	 * Mirrors the detail screen's pattern: StudyListPageCallback gets the raw result, and
	 * StudyListDataCallback gets the flags, URL, result and requested page.
	 */
	public final void handleListResponse(boolean showLoadingHint,
			String url, String result, int nextPage,
			boolean displayLoadingState) {

		StudyListPageCallback bgCallback = new StudyListPageCallback(this, result);
		StudyListDataCallback fgCallback = new StudyListDataCallback(this,
				displayLoadingState, showLoadingHint, url, result, nextPage);

		AsyncTaskRunner.runAsync(bgCallback, fgCallback);
	}

	public final void setChannelKey(String channelKey) {
		this.channelKey = channelKey;
	}

	@Override
	public final void onLoadStart() {
		// refreshing is true only while this call runs and is already false again when it returns.
		this.refreshing = true;
		this.listView.refreshAfterDelay(500L);
		this.refreshing = false;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestHelper = new HttpRequester(getActivity());
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_study_list, container,
				false);
		// The adapter is built only once, so a recreated view reattaches the same adapter and its
		// loaded articles.
		if (this.listAdapter == null) {
			this.listAdapter = new NewsListAdapter(getActivity(),
					this.articleList);
			this.listAdapter.setDisplayMode(this.tabPosition);

		}

		this.listView = ((PullToRefreshListView) view
				.findViewById(R.id.studyListView));
		this.listView.setPullRefreshEnabled(true);
		this.listView.setMoreLoading(false);
		this.listView.getRefreshableView().setCacheColorHint(Color
				.parseColor("#F2F2F2"));
		this.listView.getRefreshableView().setDivider(null);
		this.listView.getRefreshableView().setDividerHeight(0);
		this.listView.getRefreshableView().setAdapter(this.listAdapter);
		this.listView.getRefreshableView().setFadingEdgeLength(0);
		this.listView.setLastPage(isLastPage());
		this.listView.getRefreshableView()
				.setOnItemClickListener(new StudyItemClickListener(this));
		this.listView.setOnRefreshListener(new StudyRefreshListener(this));
		// An empty list triggers a refresh after 500 ms. Otherwise a longer 1500 ms delay is used
		// only when refreshing is set.
		if (this.articleList.size() == 0) {
			this.listView.refreshAfterDelay(500L);
		} else if (this.refreshing) {
			this.listView.refreshAfterDelay(1500L);
			this.refreshing = false;
		}

		return view;
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();

		// listView is assigned in onCreateView, which runs before onResume, and an empty list is
		// retried after 250 ms.
		if (this.articleList.size() == 0)
			this.listView.refreshAfterDelay(250L);
	}
}
