/*
 * Hosts a pull-to-refresh feed of Q&A posts inside a fragment, which can also show one post in
 * detail. loadArticles builds either a page request or a single-post request from the fragment's
 * fields and runs it through AsyncTaskRunner, and handlePageResult passes a server response to a
 * parse task and its callback. Like, delete and comment actions go through a second HttpRequester.
 * Their results are mirrored locally by editing the shared comments list and the counts on
 * currentArticle or parentArticle, then notifying the adapter. A broadcast receiver lives from
 * onCreate to onDestroy, and onResume refreshes an empty list and updates the notification badge.
 */
package cn.ralderia.shell.cmke.activity.dynamic;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.activity.CMRootFragment;
import cn.ralderia.shell.cmke.activity.comment.CMCommentEditActivity;
import cn.ralderia.shell.cmke.adapter.DynamicFeedAdapter;
import cn.ralderia.shell.cmke.data.ArticleManager;
import cn.ralderia.shell.cmke.data.LoginSession;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.HttpRequester;
import cn.ralderia.shell.cmke.util.ViewUtils;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import com.lee.pullrefresh.ui.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CMDynamicFragment extends CMRootFragment{
	
	
	/**
	 * Used only for feed requests; loadArticles does nothing while it reports busy, so an
	 * overlapping pull-refresh is dropped rather than queued.
	 */
	HttpRequester listLoader;
	/**
	 * Handles like/unlike and delete requests; it has its own busy check, separate from
	 * listLoader, so an action can be sent while a page is loading.
	 */
	private HttpRequester actionLoader;
	
	PullToRefreshListView refreshListView ;
	
	DynamicFeedAdapter adapter ;
	/**
	 * Backing list shared with the adapter built in onCreateView; any change to it must be
	 * followed by adapter.notifyDataSetChanged().
	 */
	List articles= new ArrayList();
	
	/**
	 * When true, loadArticles fetches a single post by selectedArticle's id, so selectedArticle
	 * must be set; the adapter then shows all comments and no item click handlers are attached.
	 */
	boolean isDetail = false;
	boolean isLoading = false;
	
	AppsArticle selectedArticle = null;
	/**
	 * Empty means the general feed; a non-empty value adds own=1, plus qaMemberId when it is not
	 * the logged-in member.
	 */
	String memberId="";
	
	private BroadcastReceiver receiver = new DynamicBroadcastReceiver(this);
	
	LinearLayout noDataLayout;

	/**
	 * Comment list of the post being acted on; while it is null, updateSupport and the comment
	 * result in onActivityResult change nothing.
	 */
	List comments=null;
	AppsArticle currentArticle=null;
	AppsArticle parentArticle =null;
	/**
	 * Read by onActivityResult to fill the new comment's embracer fields; openCommentEdit clears
	 * it when no reply target is passed.
	 */
	AppsArticle replyTarget = null;
	
	/**
	 * Index into articles that removeComment drops when called with an empty id; the comment
	 * search there also overwrites it.
	 */
	int commentPosition = 0;
	
	boolean refreshing = false;
	
	//分页读取的起始标记，刷新时清空
	String readId = "";
	
	private RelativeLayout operationLayout;
	private TextView operationText;
	
	/**
	 * The page is currentPage + 1, so currentPage 2 requests page 3; a refresh forces page 1 and
	 * clears readId. The URL is built once and given to both the task and the callback, together
	 * with the page, params and refresh flag.
	 */
	static void loadArticles(CMDynamicFragment fragment, boolean refresh){
		if(!fragment.listLoader.isBusy()){
			int pageNo = fragment.currentPage + 1;
			if(refresh){
				pageNo = 1;
				fragment.readId = "";
			}
			
			Map params = new HashMap();
			String requestUrl;
			if(!fragment.isDetail){
				params.put("readId", fragment.readId);
				params.put("qType", "1");
				if(!AppUtils.isNullOrEmpty(fragment.memberId)){
					// Viewing another member's feed sends that member as qaMemberId; own=1 is sent
					// for any non-empty memberId, the current user's own included.
					if(!fragment.memberId.equals(LoginSession.getCurrentMemberId(fragment.getActivity()))){
						params.put("qaMemberId", fragment.memberId);
					}
					params.put("own", "1");
				}
				requestUrl = "v32/visitor/member/qanda/list.htm";
			}
			else{
				params.put("id", fragment.selectedArticle.getId());
				requestUrl = "v32/visitor/member/qanda/get.htm";
			}
			// Added after the branch-specific params, so both the list and the detail request
			// carry the logged-in member.
			params.put("memberId", LoginSession.getCurrentMemberId(fragment.getActivity()));
			
			String url = fragment.listLoader.buildUrl(requestUrl, params);
			AsyncTaskRunner.runAsync(new DynamicFirstPageTask(fragment, url),
					new DynamicFragmentPageCallback(fragment, url, pageNo, requestUrl, params, refresh));
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Both requesters are created here, before onCreateView installs the listeners and adapter
		// actions that use them.
		listLoader = new HttpRequester(getActivity());
		actionLoader = new HttpRequester(getActivity());
		// The message count is preloaded only for logged-in members.
		if(LoginSession.isLoggedIn(getActivity())){
			ArticleManager articlemanager =  ArticleManager.getInstance(getActivity());
			articlemanager.loadMessageCount(LoginSession.getCurrentMemberId(getActivity()),  true, null);
		}


		// Registered here and removed in onDestroy, so the receiver outlives any recreation of the
		// view.
		registerReceivers(true);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		View fgView = inflater.inflate(R.layout.activity_dynamic, container, false); 
		
		ViewUtils.getInstance();
		fgView.findViewById(R.id.head).setVisibility(View.GONE);
		ViewUtils.getInstance();
		noDataLayout = (LinearLayout) fgView.findViewById(R.id.noDataLayout);
		
		ViewUtils.getInstance();
		refreshListView = (PullToRefreshListView) fgView.findViewById(R.id.dynamic_list_view);
		
		// The adapter is kept when the view is recreated so loaded articles stay bound; isDetail
		// is applied only when it is first built.
		if(adapter == null) {
			adapter = new DynamicFeedAdapter(getActivity(),articles);
			adapter.setShowAllComments(isDetail);			
		}
		refreshListView.setPullRefreshEnabled(true);
		refreshListView.setMoreLoading(false);

		 refreshListView.getRefreshableView().setCacheColorHint(Color.parseColor("#F2F2F2"));
         refreshListView.getRefreshableView().setDivider(null);
		 refreshListView.getRefreshableView().setDividerHeight(0);
         refreshListView.getRefreshableView().setAdapter(adapter);
         refreshListView.getRefreshableView().setFadingEdgeLength(0);
        // Paging state comes from the base class's isLastPage.
        refreshListView.setLastPage(isLastPage());

        ViewUtils viewUtils = ViewUtils.getInstance();
		operationLayout = viewUtils.findRelativeLayout(fgView,R.id.operationLayout);
		viewUtils = ViewUtils.getInstance();
		operationText = viewUtils.findTextView(fgView,R.id.operationTextView);
		
		viewUtils = ViewUtils.getInstance();
		viewUtils.findLinearLayoutAndBindClick(fgView,R.id.nav_rightButton_layout,new PublishButtonClickListener(this));
	
		// Row click handlers are attached only in list mode.
		if(!isDetail){
			refreshListView.getRefreshableView().setOnItemClickListener(new ArticleItemClickListener(this));
			refreshListView.getRefreshableView().setOnItemLongClickListener(new ArticleItemLongClickListener(this));
		}
		refreshListView.setOnRefreshListener(new PullRefreshListener(this));
		//指定action 接口
		adapter.setListener(new DynamicFragmentActionListener(this));
		// Tapping the badge opens the notification screen through OpenOperationClickListener.
		operationLayout.setOnClickListener(new OpenOperationClickListener(this));
		return fgView;
	}

	/**
	 * The same receiver is registered three times, each with one action; a single
	 * unregisterReceiver drops all of its registrations. Exceptions, such as unregistering a
	 * receiver that is not registered, are caught and printed.
	 */
	private void registerReceivers(boolean reg){
		try {
			if(reg) {
				IntentFilter ft = new IntentFilter();
				ft.addAction("RECEIVE_DYNAMIC_OPERATION_NOTIFICATION");
				this.getActivity().registerReceiver(receiver, ft);

				ft = new IntentFilter();
				ft.addAction("RECEIVE_LOGOUT_NOTIFICATION");
				this.getActivity().registerReceiver(receiver, ft);

				ft = new IntentFilter();
				ft.addAction("RECEIVE_LOGIN_NOTIFICATION");
				this.getActivity().registerReceiver(receiver, ft);

			}
			else {
				this.getActivity().unregisterReceiver(receiver);
			}
		}
		catch(Exception e) {
			e.printStackTrace();
		}


	}

	/**
	 * Parses the response in the background, then hands the page number and flags to
	 * DynamicListLoadCallback.
	 */
	public final void handlePageResult(boolean filter, String requestUrl, String response, int page, boolean bindDetail){
		AsyncTaskRunner.runAsync(new DynamicPageParseTask(this, response),
				new DynamicListLoadCallback(this, bindDetail, filter, requestUrl, response, page));
	}

	/**
	 * State 1 adds a like entry for commentId unless one is already present, sets isZan to that id
	 * and raises zanCount, so "4" becomes "5". State 2 removes the first entry owned by the
	 * current member, resets isZan to "0" and lowers zanCount. Any other state is ignored.
	 */
	public final void updateSupport(String commentId, String state){

		if(comments == null){

			return;
		}

		if(AppUtils.toInteger(state).intValue() == 1){

			boolean hasSupport = false;
			for(AppsArticle comment:(List<AppsArticle>)comments){
				if(comment.getId().equals(commentId)){
					hasSupport = true;
					break;
				}
			}
			if(!hasSupport) {
				AppsArticle comment = new AppsArticle();
				comment.setId(commentId);
				comment.setMemberId(LoginSession.getCurrentMemberId(getActivity()));
				comment.setMemberName(ArticleManager.getInstance(getActivity()).getMemberName(LoginSession.getCurrentMemberId(getActivity())));
				comment.setQaId(currentArticle.getId());
				comments.add(comment);

				// AppUtils.toInteger turns the stored string count into a number before it is
				// incremented.
				int count =  AppUtils.toInteger(currentArticle.getZanCount()).intValue();
				currentArticle.setIsZan(commentId);
				currentArticle.setZanCount("" + (count + 1));	 			
				adapter.notifyDataSetChanged();
			}
		}
		else if(AppUtils.toInteger(state).intValue() == 2){
			int i = -1;
			int found = -1;
			for(AppsArticle comment:(List<AppsArticle>)comments){
				i++;
				if(comment.getMemberId().equals(LoginSession.getCurrentMemberId(getActivity()))){
					found = i;
					break;
				}
			}
			if(found >= 0){
				comments.remove(found);
			}

			int attention =  AppUtils.toInteger(currentArticle.getZanCount()).intValue();
			currentArticle.setIsZan("0");
			currentArticle.setZanCount("" + (attention - 1));    			
			adapter.notifyDataSetChanged();
		}
	}


	/**
	 * isZan at zero or below means not yet liked, so "1" is sent; otherwise "2" is sent with id
	 * set to isZan, the existing like's id. For example, isZan "0" likes the post and "57" unlikes
	 * like 57. The chosen state is handed to ArticleOperationCallback.
	 */
	public final void supportArticle(AppsArticle article){
		if(!actionLoader.isBusy()){
			showLoading(getActivity(),"提交中...");

			String state = AppUtils.toInteger(article.getIsZan()) <= 0?"1":"2";//"1" Support; "2" remove Support
			String requestUrl = "v32/visitor/member/qanda/changeSupport.htm";

			Map params = new HashMap();
			params.put("qaMemberId", article.getMemberId());	
			params.put("qaId", article.getId());	
			params.put("isSupport", state);	
			params.put("memberId",LoginSession.getCurrentMemberId(getActivity()));

			state = (String) params.get("isSupport");

			if(state.equals("2")){
				params.put("id", article.getIsZan());
			}
			actionLoader.postForm(new ArticleOperationCallback(this,state),requestUrl, params,requestUrl);
		}
	}

	/**
	 * isComment is sent only when it is non-empty, and it is also passed to ArticleFetchCallback
	 * to handle the result.
	 */
	public final void deleteArticle(AppsArticle article, String isComment){
		if(!actionLoader.isBusy()){
			showLoading(getActivity(),"删除中...");

			String requestUrl = "v32/visitor/member/qanda/remove.htm";

			Map params = new HashMap();
			params.put("id", article.getId());
			if(!AppUtils.isNullOrEmpty(isComment)){
				params.put("isComment", isComment);	
			}

			actionLoader.postForm(new ArticleFetchCallback(this,isComment),requestUrl, params,requestUrl);
		}
	}

	/**
	 * Login is required first. The embracer extras are added only when both id and name are
	 * present; otherwise replyTarget is cleared, so onActivityResult records the comment with
	 * embracerId "-1".
	 */
	public final void openCommentEdit(String type, String id, String embracerId, String embracerName, String moderatorId){	
		if(LoginSession.requireLogin(getActivity())){
			Intent intent = new Intent(getActivity(), CMCommentEditActivity.class);
			intent.putExtra("itype", type);
			intent.putExtra("itypeId", id);

			if(AppUtils.isNullOrEmpty(embracerId) || AppUtils.isNullOrEmpty(embracerName)){
				replyTarget = null;
			}
			else{
				intent.putExtra("embracerId", embracerId);
				intent.putExtra("embracerName", embracerName);
			}
			intent.putExtra("moderatorId", moderatorId);
			intent.putExtra("isForDymanicComment", true);
			// Request code 1000 is the one onActivityResult checks to append the new comment.
			this.getActivity().startActivityForResult(intent, 1000);	
		} 
	}

	/**
	 * An empty id removes the article at commentPosition from the feed. Otherwise it finds the
	 * comment whose id equals currentArticle's id, stores its index in commentPosition, removes it
	 * and lowers parentArticle's commentCount by one.
	 */
	public final void removeComment(String commentid){
		if(AppUtils.isNullOrEmpty(commentid)){
			articles.remove(commentPosition);
		}
		else{
			int found = -1;
			for(int i = 0; i < comments.size(); i++){
				AppsArticle comment =(AppsArticle) comments.get(i);
				if(TextUtils.equals(comment.getId(), currentArticle.getId())){
					commentPosition = i;
					found = i;
					break;
				}

			}
			if(found >= 0){
				comments.remove(found);
				Integer commentCount =AppUtils.toInteger(parentArticle.getCommentCount()) -1;
				parentArticle.setCommentCount(commentCount+"");
			}
		}
		adapter.notifyDataSetChanged();
	}

	/**
	 * Schedules a list refresh 500 ms later; does nothing for the list before the view exists, and
	 * refreshing is set and cleared within this one call.
	 */
	@Override
	public final void onLoadStart(){
		refreshing = true;

		if(refreshListView!=null)
			refreshListView.refreshAfterDelay(500);
		
		refreshing = false;
	}
	
	/**
	 * An empty list triggers an automatic refresh. The badge is updated only in list mode and only
	 * after the view has been created.
	 */
	@Override
	public final void onLoadFinish(){
		if(articles.size() == 0){
			if(refreshListView!=null)
				refreshListView.refreshAfterDelay(500);
		}
		if(!isDetail && operationLayout != null){
			updateOperationBadge();
		}
	}
	
	/**
	 * A count of zero or less hides the badge with INVISIBLE, which keeps its layout space; 3
	 * shows "3条动态通知".
	 */
	public final void updateOperationBadge(){
		ArticleManager.getInstance(getActivity());
		int operationCount = ArticleManager.getPendingCount();

		if(operationCount <= 0){
			operationLayout.setVisibility(View.INVISIBLE);
		}
		else{
			operationLayout.setVisibility(View.VISIBLE);
			operationText.setText(new StringBuilder().append(operationCount).append("条动态通知").toString());
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data){
		
		// Cancelled or failed results are ignored for both request codes.
		if (resultCode != Activity.RESULT_OK) return;
		if(requestCode == 1000){	//comment
			if(comments!=null){
				String myMemberId = LoginSession.getCurrentMemberId(getActivity());
				String myMemberName=ArticleManager.getInstance(getActivity()).getMemberName(myMemberId);
				LoginSession.getCurrentMemberType(getActivity());

				// "-1" and an empty name mark a top-level comment with no reply target.
				String embracerId = "-1";
				String embracerName = "";

				if(replyTarget != null){
					embracerId = replyTarget.getMemberId(); 
					embracerName = replyTarget.getMemberName();
				}

				String content = (String) data.getExtras().get("content");
				String id = (String)data.getExtras().get("id");

				AppsArticle comment = new AppsArticle();
				comment.setId(id);
				comment.setMemberId(myMemberId);
				comment.setMemberName(myMemberName);
				comment.setDesc(content);
				comment.setMemberName(myMemberName);	
				comment.setEmbracerId(embracerId);
				comment.setEmbracerName(embracerName);

				// This local Integer hides the comments field, which is why the list is reached as
				// this.comments below.
				Integer comments =AppUtils.toInteger(currentArticle.getCommentCount())+1;	

				currentArticle.setCommentCount(comments+"");	

				this.comments.add(comment);
				adapter.notifyDataSetChanged();
			}	
		} else if (requestCode == 1111) {
			this.onLoadStart();
		}

	}

	@Override
	public void onResume() {
		super.onResume();
		//如果当前数据为空则加载数据
		onLoadFinish();
	}

	
	@Override
	public void onDestroy(){
		super.onDestroy();
		// Unregisters the receiver that was added in onCreate.
		registerReceivers(false);
	}

}
