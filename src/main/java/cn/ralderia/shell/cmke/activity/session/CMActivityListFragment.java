/*
 * Shows a paged, pull-to-refresh list of AppsArticle items for one member, backed by the shared
 * articles list. loadPage builds the request from publishMode and isApplyList and runs it
 * asynchronously with a callback. onListLoaded parses a response, merges the page into articles
 * while skipping ids already present, and then updates paging, the list footer and the empty-state
 * views. The host sets publishMode, isApplyList, fromMe and memberId before the view is created.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.activity.CMRootFragment;
import cn.ralderia.shell.cmke.activity.resource.CMActivityListActivity;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.HttpRequester;
import cn.ralderia.shell.cmke.util.ViewUtils;
import cn.ralderia.shell.cmke.view.AppsNoDataView;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import com.lee.pullrefresh.ui.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CMActivityListFragment extends CMRootFragment implements View.OnClickListener {

	PullToRefreshListView refreshListView;
	HttpRequester apiClient = null;

	/**
	 * The adapter is built on this same list object, so adding to it and calling
	 * notifyDataSetChanged is enough to update the ListView.
	 */
	List				articles 	= new ArrayList<AppsArticle>();
	
	private ArticleListAdapter adapter = null;
	
	/**
	 * Selects the request URL, adapter editability, the empty-state text and the button label.
	 */
	private boolean publishMode = false;
	public boolean fromMe = false;
	public boolean isApplyList = false;
	public String  memberId = "";

	Button      postButton;
	AppsNoDataView noDataView;
	
	/**
	 * May run before onCreateView, when adapter and postButton are still null, which is why both
	 * are checked. Once the button is set to GONE here, only the empty-data branch of onListLoaded
	 * makes it visible again.
	 */
	public final void setPublishMode(boolean enable){
		this.publishMode = enable;
		if(adapter != null){
			adapter.setEditable(publishMode);
		}
		if(publishMode){
			if(postButton != null){
				postButton.setText("现在去发布");
			}
		}
		else{
			if(!isApplyList){
				if(postButton != null){
					postButton.setText("现在去看看");
				}
				
			}
			else{
				if(postButton != null){
					postButton.setText("");
					postButton.setVisibility(View.GONE);
				}
			}
		}
	}

	/*
	 * Refresh ListView List
	 */
	public final void onListLoaded(boolean isRefresh, String requestKey,
			String responseJson, int requestPage, boolean isAsyncCached) {

		// When parsing returns null, the merge is skipped but the list view below is still
		// restored.
		Map jsonMap = AppsArticle.toPageList(responseJson);
		if (jsonMap != null) {
			try {
				// 保存数据缓存到Cache
				if (isAsyncCached) {
					// The raw response is cached only when isAsyncCached is set. The same flag
					// also gates the empty-state handling further down.
					AsyncTaskRunner.runAsync(new ResponseCacheTask(this, requestKey, responseJson, requestPage), null);
				}
				List pageList = (List) jsonMap.get("pageList");
				List appendList = new ArrayList();

				// Must run before isLastPage is read after the merge.
				updatePaging(jsonMap);

				// 如果是刷新操作,清空列表数据
				if (isRefresh) {
					// Clearing before the duplicate check keeps refreshed items from being treated
					// as duplicates of stale ones.
					articles.clear();
				}
				for (int i = 0; i < pageList.size(); i++) {
					boolean exist = false;
					AppsArticle articleTemp = (AppsArticle) pageList.get(i);

					// Duplicates are matched by trimmed id against items already held. For
					// example, with existing ids "5" and "7" and an incoming page of "7 " and "9",
					// only "9" is appended.
					for (int j = 0; j < articles.size(); j++) {
						AppsArticle old = (AppsArticle) articles.get(j);
						if (AppUtils.isEqualTrimmed(articleTemp.getId(), old.getId())) {
							exist = true;
							break;
						}
					}
					if (!exist) {
						// 去重, 如果AppsArticle列表中已包含这个元素，则不重复添加进列表
						appendList.add(articleTemp);
					}
				}

				articles.addAll(appendList);
				adapter.notifyDataSetChanged();

			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		// Runs whether or not the response parsed, so the pull-to-refresh spinner always ends.
		refreshListView.restoreAfterAction();
		// 如果是最后一页，设置下拉更多布局
		refreshListView.setLastPage(isLastPage());
		
		if(isAsyncCached){
			//如果没有数据，显示没有当前没有这种内容
			if(articles.size() == 0){
				//先显示文案
				String emptyTitle = "";
				if(publishMode){
					emptyTitle =  "你还没发布过任何活动哦";
				}
				else{
					emptyTitle =  "你还没参加过任何活动哦";
				}
				noDataView.showEmptyMessage(emptyTitle);
				//再显示按钮
				postButton.setText(publishMode ? "现在去发布" : "现在去看看");
				postButton.setVisibility(View.VISIBLE);
				
			}
			//否则，显示数据
			else {
				noDataView.hide();
				postButton.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * 向服务器加载列表内容
	 * 
	 * @param isRefresh
	 *            是否刷新,刷新从第一页开始加载.
	 */
	public final void loadPage(boolean isRefresh) {

		// 如果还在加载中,则返回
		if (apiClient.isBusy()) {
			return;
		}


		// 抓取页面参数
		int currentPage = this.currentPage + 1;
		if (isRefresh) {
			currentPage = 1;
		}
		
		//首先生成请求地址Url和Key
		Map param = new HashMap();
		param.put("pageNum", currentPage + "");

		String requestUrl = "";
		
		// Both publish mode and the non-apply list use list.htm with isApplyCount=false. The apply
		// list uses listByApply.htm and sends no isApplyCount.
		if(publishMode){
			//我发布的---如果是自己 页面是pageNum和类型
			param.put("isApplyCount", "false");
			param.put("memberId", memberId);
			requestUrl = "visitor/cms/activity/list.htm";
		}
		else{
			
			if(isApplyList == false){
				//我参与的---如果是自己 页面是pageNum和类型
				param.put("isApplyCount", "false");
				param.put("memberId", memberId);
				requestUrl = "visitor/cms/activity/list.htm";
			}
			else{
				//ta参与的---如果是自己 页面是pageNum和类型
				param.put("memberId", memberId);
				requestUrl = "visitor/activity/listByApply.htm";
			}
		}
		
		param.put("type", "2");
		
		// The full URL with its parameters serves as the request key, which the task and callback
		// use to tell requests apart.
		final String requestKey = apiClient.buildUrl(requestUrl,
				param);
		
		//开始请求数据
		AsyncTaskRunner.runAsync(new ListFragmentLabelTask(this, requestKey),
				new ActivityListLoadCallback(this, requestKey, currentPage, requestUrl, param, isRefresh));
	}

	/**
	 * 刷新页面
	 */
	public final void refresh() {
		// Triggers the list view's own pull-to-refresh with no delay instead of calling loadPage
		// directly.
		refreshListView.refreshAfterDelay(0L);
	}
	

	/** 获取活动返回时，刷新数据 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only a successful result with request code 11111 reloads the list.
		if (resultCode == Activity.RESULT_OK) {
			//活动发布返回时，刷新数据
			if (requestCode == 11111) {
				refresh();
			}

		}
	}
	
	@Override
	public void onClick(View view) {
		
		AppUtils.disableViewTemporarily(view);
		
		if(view == postButton)  {
			// In publish mode the button opens the editor; otherwise it opens the activity list
			// with a title extra.
			if(publishMode){
				//编辑新活动
				Intent intent = new Intent(getActivity(),CMSessionActivityEditingActivity.class);
				getActivity().startActivity(intent);
			}
			else{
				//查看线下活动
				Intent intent = new Intent(getActivity(),CMActivityListActivity.class);
				intent.putExtra("title", "线下活动");
				getActivity().startActivity(intent);
			}
		}
	
	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// 初始化客户端调用Service
		apiClient = new HttpRequester(getActivity());

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.activity_activity_fragment_list, container, false);

		
		ViewUtils.getInstance();
		refreshListView = (PullToRefreshListView) view.findViewById(R.id.memberListView);

		// 初始化列表适配器
		if (adapter == null) {
			adapter = new ArticleListAdapter(getActivity(), articles);
		}
		adapter.setEditable(publishMode);
		adapter.selected = fromMe;
		
		refreshListView.setPullRefreshEnabled(true);
		refreshListView.setMoreLoading(false);
		refreshListView.getRefreshableView().setCacheColorHint(Color
				.parseColor("#000000"));
		refreshListView.getRefreshableView().setDivider(null);
		refreshListView.getRefreshableView().setDividerHeight(0);
		refreshListView.getRefreshableView().setAdapter(adapter);
		refreshListView.getRefreshableView().setFadingEdgeLength(0);
		// Reflects the paging state already loaded, so a recreated view shows the right footer.
		refreshListView.setLastPage(isLastPage());

		
		postButton = ViewUtils.getInstance().findButtonAndBindClick(view, R.id.postButton, this);
		
		

		ViewUtils.getInstance();
		noDataView = (AppsNoDataView) view.findViewById(R.id.noDataView);

		noDataView.setListener(new ActivityListRefreshListener(this));
		
		// Repeats the label logic of setPublishMode, because that may have run before postButton
		// existed.
		if (publishMode) {
			postButton.setText("现在去发布");
		} else {
			if (isApplyList == false) {
				postButton.setText("现在去看看");
			} else {
				postButton.setText("");
				postButton.setVisibility(View.GONE);
			}
		}
		
		// 加载列表
		refreshListView.getRefreshableView()
				.setOnItemClickListener(new ActivityItemClickListener(this));
		refreshListView
				.setOnRefreshListener(new ActivityListPullRefreshListener(this));

		
		
		return view;

	}

	@Override
	public void onResume() {
		super.onResume();
		// Only an empty list triggers a load, so returning to this screen does not refetch data
		// already shown.
		if (articles.size() == 0) {
			refresh();
		}
	}

}
