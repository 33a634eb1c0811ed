/*
 * Shows a pull-to-refresh list of dynamic posts in one of three modes picked from the intent
 * extras: a single-post detail, one member's posts (own or another member's), or the general share
 * list. onCreate reads the extras, sets the nav bar and runs the base setup, then wires the list,
 * the adapter and the helper listeners, each of which is given this activity. Loading goes through
 * the static loadArticleList, which builds the request parameters and hands the work to
 * AsyncTaskRunner. Deletes and likes go out through requestHelper. removeComment, updateZanState
 * and onActivityResult edit the shared fields comments, currentArticle, commentArticle and
 * position in place. Nothing in this class assigns comments, currentArticle or commentArticle, so
 * they must be set before those methods run.
 */
package cn.ralderia.shell.cmke.activity.dynamic;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralderia.shell.cmke.CMMainRootActivity;
import cn.ralderia.shell.cmke.R;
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

public class CMDynamicActivity extends CMMainRootActivity {

	PullToRefreshListView listView;
	/**
	 * Passed by reference to the adapter, so edits here appear after notifyDataSetChanged; an
	 * empty list makes onResume and onPageReset start a refresh.
	 */
	List articles = new ArrayList();
	LinearLayout noDataLayout;
	boolean isDetail = false;
	boolean isOwnPage = false;
	AppsArticle article = null;
	String memberId = "";
	
	boolean loading = false;
	/**
	 * Used for delete and like requests; its isBusy check drops a second request while one is
	 * still pending.
	 */
	private HttpRequester requestHelper;
	private BroadcastReceiver dynamicReceiver = new DynamicReceiver(this);
	private RelativeLayout badgeLayout;
	private TextView badgeText;
	
	/**
	 * The same receiver instance is registered three times, once per action, and a single
	 * unregisterReceiver call removes all three registrations. Exceptions are caught and printed,
	 * including the IllegalArgumentException Android throws when unregistering a receiver that is
	 * not registered.
	 */
	private void registerLogoutReceiver(boolean isRegister) {
		try {
			if (isRegister) {
				IntentFilter filter = new IntentFilter();
				filter.addAction("RECEIVE_DYNAMIC_OPERATION_NOTIFICATION");
				registerReceiver(dynamicReceiver, filter);
				IntentFilter logoutFilter = new IntentFilter();
				logoutFilter.addAction("RECEIVE_LOGOUT_NOTIFICATION");
				registerReceiver(dynamicReceiver, logoutFilter);
				IntentFilter loginFilter = new IntentFilter();
				loginFilter.addAction("RECEIVE_LOGIN_NOTIFICATION");
				registerReceiver(dynamicReceiver, loginFilter);
			} else {
				unregisterReceiver(dynamicReceiver);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	DynamicFeedAdapter adapter;
	
	boolean refreshing = false;
	
	@Override
	public final void onRefresh() {
		super.onRefresh();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The layout and requester are set up before the mode branch, so both already exist when
		// super.onCreate or super.initialize runs.
		setContentView(R.layout.activity_dynamic);
		requestHelper = new HttpRequester(this);
	
		// Each extra is optional, and a missing one keeps the field default: null article, detail
		// false, empty memberId.
		if (this.getIntent().getExtras() != null) {
			if (this.getIntent().getExtras().get("param") != null) {
				article = (AppsArticle)this.getIntent().getExtras().get("param");
			}
			
			if (this.getIntent().getExtras().get("detail") != null) {
				isDetail = (Boolean)this.getIntent().getExtras().get("detail");
			}
			
			if (this.getIntent().getExtras().get("memberId") != null) {
				memberId = (String)this.getIntent().getExtras().get("memberId");
			}
		}
		
		// Detail mode needs both an article and the detail flag. Otherwise a non-empty memberId
		// picks a member page. For example, memberId "42" with logged-in id "42" gives the own
		// page with the right button hidden, and any other id gives the other-member page. Only
		// the share list calls super.initialize instead of super.onCreate.
		if (article != null && isDetail) {
			setBackButtonVisible(false);
			setNavTitle("动态详细");
			setRightButtonVisible(true);
			super.onCreate(savedInstanceState);
		} else if (!AppUtils.isNullOrEmpty(memberId)){
			if (memberId.equals(LoginSession.getCurrentMemberId(this))) {
				isOwnPage = true;
				setBackButtonVisible(false);
				setNavTitle("我的动态");
				setRightButtonVisible(false);
				super.onCreate(savedInstanceState);
			} else {
				setBackButtonVisible(false);
				setNavTitle("Ta的动态");
				setRightButtonVisible(true);
				super.onCreate(savedInstanceState);
			}
		}  else {
			setBackButtonVisible(true);
			setNavTitle("分享");
			setRightButtonVisible(false);
			super.initialize(savedInstanceState);
		}
		noDataLayout = (LinearLayout)ViewUtils.getInstance().findView(this, R.id.noDataLayout);
		listView = (PullToRefreshListView)ViewUtils.getInstance().findView(this, R.id.dynamic_list_view);
		
		// The adapter is built once over the shared articles list; in detail mode it shows every
		// comment.
		if (adapter == null) {
			adapter = new DynamicFeedAdapter(this, articles);
			adapter.setShowAllComments(isDetail);
		}

		listView.setPullRefreshEnabled(true);
		listView.setMoreLoading(false);
		 
		listView.getRefreshableView().setCacheColorHint(Color.parseColor("#F2F2F2"));
		// A null divider with zero height removes the separators between rows.
		listView.getRefreshableView().setDivider(null);
		listView.getRefreshableView().setDividerHeight(0);
		listView.getRefreshableView().setAdapter(adapter);
		listView.getRefreshableView().setFadingEdgeLength(0);
		listView.setLastPage(isLastPage());
		
		badgeLayout = ViewUtils.getInstance().findRelativeLayout(this, R.id.operationLayout);
		badgeText = ViewUtils.getInstance().findTextView(this, R.id.operationTextView);
		
		ViewUtils.getInstance().findLinearLayoutAndBindClick(this, R.id.nav_rightButton_layout, new DynamicActivityPublishClickListener(this));
		
		// Item click and long-press handlers are attached only outside detail mode.
		if (!isDetail) {
			listView.getRefreshableView().setOnItemClickListener(new DynamicItemClickListener(this));
			
			listView.getRefreshableView().setOnItemLongClickListener(new DynamicItemLongClickListener(this));
		}
		
		listView.setOnRefreshListener(new DynamicActivityRefreshListener(this));
		
		adapter.setListener(new DynamicArticleActions(this));
		
		badgeLayout.setOnClickListener(new DynamicActivityOperationClickListener(this));
		
		if (LoginSession.isLoggedIn(this)) {
			ArticleManager.getInstance(this).loadMessageCount(LoginSession.getCurrentMemberId(this), true, null);
		}
		
		// Registered last and paired with the unregister call in onDestroy.
		registerLogoutReceiver(true);
	}

	@Override
	public void onResume() {
		super.onResume();
		
		// listView.refreshAfterDelay(500L) runs only while no articles are loaded, so returning to a filled list
		// keeps its contents.
		if (articles.size() == 0) {
			listView.refreshAfterDelay(500L);
		}
		
		if (!isDetail) {
			updateNotificationBadge();
		}
	}
	
	@Override
	public final void onPageReset() {
		super.onPageReset();
		
		if (articles.size() == 0) {
			listView.refreshAfterDelay(500L);
		}
		
		if (!isDetail) {
			updateNotificationBadge();
		}
	}
	
	List comments = null;
	
	// Loads the dynamic list, or a single dynamic in detail mode; a refresh restarts at page 1
	static void loadArticleList(CMDynamicActivity activity, boolean isRefresh) {
		// Overlapping loads are dropped rather than queued.
		if (activity.primaryHelper.isBusy()) {
			return;
		}
		// Continues from the page after currentPage (for example 2 gives 3). A refresh goes back
		// to page 1 and clears lastReadId so the server starts from the top.
		int page = activity.currentPage + 1;
		if (isRefresh) {
			page = 1;
			activity.lastReadId = "";
		}
		
		Map params = new HashMap();
		String url;
		// List mode sends readId and qType. On a member page own=1 is always sent, and qaMemberId
		// only when the member is not the logged-in user: viewing member "7" while logged in as
		// "3" sends qaMemberId=7 and own=1.
		if (!activity.isDetail) {
			params.put("readId", activity.lastReadId);
			params.put("qType", "1");
			if (!AppUtils.isNullOrEmpty(activity.memberId)) {
				if (!activity.memberId.equals(LoginSession.getCurrentMemberId(activity))) {
					params.put("qaMemberId", activity.memberId);
				}
				params.put("own", "1");
			}
			url = "v32/visitor/member/qanda/list.htm";
		} else {
			params.put("id", activity.article.getId());
			url = "v32/visitor/member/qanda/get.htm";
		}
		params.put("memberId", LoginSession.getCurrentMemberId(activity));
		
		// The full URL built from the path and parameters serves as the key that links the
		// provider with its result callback.
		String cacheKey = activity.primaryHelper.buildUrl(url, params);
		AsyncTaskRunner.runAsync(new ArticleHtmlProvider(activity, cacheKey), new HtmlLoadResultCallback(activity, cacheKey, page, url, params, isRefresh));
	}
	
	public final void loadComments(boolean isPullDown, String operation, String defaultIsSyncCache, int step, boolean isShowOverlay) {
		// defaultIsSyncCache goes to both the task and the callback, so both see the same cache
		// setting.
		AsyncTaskRunner.runAsync(new LoadArticlePageTask(this, defaultIsSyncCache), new DynamicActivityListCallback(this, isShowOverlay, isPullDown, operation, defaultIsSyncCache, step));
	}
	
	public final void deleteArticle(AppsArticle article, final String itypeId) {
		if (requestHelper.isBusy()) {
			return;
		}
		this.showLoadingDialog(this, "删除中...");
		
		Map params = new HashMap();
		params.put("id", article.getId());
		// isComment is sent only when itypeId is non-empty; otherwise the id alone identifies the
		// item to remove.
		if (!AppUtils.isNullOrEmpty(itypeId)) {
			params.put("isComment", itypeId);
		}
		requestHelper.postForm(new DynamicDeleteCallback(this, itypeId), "v32/visitor/member/qanda/remove.htm", params, "v32/visitor/member/qanda/remove.htm");
	}

	AppsArticle currentArticle = null;
	AppsArticle commentArticle = null;
	AppsArticle replyTarget = null;
	
	public final void toggleSupport(AppsArticle article) {
		if (requestHelper.isBusy()) {
			return;
		}
		this.showLoadingDialog(this, "提交中...");
		
		Map params = new HashMap();
		params.put("qaMemberId", article.getMemberId());
		params.put("qaId", article.getId());
		
		// A positive isZan yields "2" and also sends that value as id; otherwise "1" is sent. For
		// example, isZan "15" sends isSupport=2 and id=15, while isZan "0" sends isSupport=1 with
		// no id.
		String isSupport = String.valueOf(AppUtils.toInteger(article.getIsZan()) > 0 ? 2 : 1);
		params.put("isSupport", isSupport);
		params.put("memberId", LoginSession.getCurrentMemberId(this));
		if (isSupport.equals("2")) {
			params.put("id", article.getIsZan());
		}
		
		requestHelper.postForm(new DynamicReplyCallback(this, isSupport), "v32/visitor/member/qanda/changeSupport.htm", params, "v32/visitor/member/qanda/changeSupport.htm");
	}	
	
	public final void openCommentEditor(String parentCommentId, String detailCommentId, String replyMemberId, String replyMemberName, String moderatorId) {
		Intent intent = new Intent(this, CMCommentEditActivity.class);
		intent.putExtra("itype", parentCommentId);
		intent.putExtra("itypeId", detailCommentId);
		
		// A reply target is sent only when both id and name are non-empty. Otherwise replyTarget
		// is cleared, so onActivityResult falls back to "-1" and an empty name. Request code 1000
		// matches the branch in onActivityResult.
		if (!AppUtils.isNullOrEmpty(replyMemberId) && !AppUtils.isNullOrEmpty(replyMemberName)) {
			intent.putExtra("embracerId", replyMemberId);
			intent.putExtra("embracerName", replyMemberName);
		} else {
			replyTarget = null;
		}
		intent.putExtra("moderatorId", moderatorId);

		intent.putExtra("isForDymanicComment", true);
		this.startActivityForResult(intent, 1000);
	}
	
	int position = 0;
	
	String lastReadId = "";
	
	/**
	 * An empty parentId removes the top-level post at position from articles. Otherwise the first
	 * comment whose id matches currentArticle is removed, position is set to its index, and
	 * commentArticle's count drops by one (for example "5" becomes "4"). If no comment matches,
	 * nothing is removed but the adapter is still notified.
	 */
	public final void removeComment(String parentId) {
		if (AppUtils.isNullOrEmpty(parentId)) {
			articles.remove(position);
		} else {
			int found = -1;
			for (int i = 0; i < comments.size(); i++) {
				AppsArticle currentComment = (AppsArticle)comments.get(i);
				if (currentComment.getId() != null && currentComment.getId().equals(currentArticle.getId())) {
					position = i;
					found = i;
					break;
				}
			}
			
			if (found >= 0) {
				comments.remove(found);
				
				Integer commentCount = AppUtils.toInteger(commentArticle.getCommentCount()) - 1;
				commentArticle.setCommentCount("" + commentCount);
			}
		}
		
		adapter.notifyDataSetChanged();
	}
	
	/**
	 * Does nothing when comments is null or isZan is neither 1 nor 2.
	 */
	public final void updateZanState(String id, String isZan) {
		if (comments == null) {
			return;
		}
		
		// For 1, a support entry is added only if no entry with this id exists; then the count
		// rises by one (for example "3" becomes "4") and currentArticle's isZan holds the new id.
		if (AppUtils.toInteger(isZan) == 1) {
			boolean isExisted = false;
			for (AppsArticle a : (List<AppsArticle>) comments) {
				if (a.getId().equals(id)) {
					isExisted = true;
					break;
				}
			}
			
			if (isExisted == false) {
				AppsArticle dynamicSupport = new AppsArticle();
				dynamicSupport.setId(id);
				dynamicSupport.setMemberId(LoginSession.getCurrentMemberId(this));
				dynamicSupport.setMemberName(ArticleManager.getInstance(this).getMemberName(LoginSession.getCurrentMemberId(this)));
				dynamicSupport.setQaId(currentArticle.getId());
				
				comments.add(dynamicSupport);
				Integer zanCount = AppUtils.toInteger(currentArticle.getZanCount()) + 1;
				
				currentArticle.setIsZan(id);
				currentArticle.setZanCount("" + zanCount);
				adapter.notifyDataSetChanged();
			}
		} else	if (AppUtils.toInteger(isZan) == 2){
			// For 2, the first entry by the logged-in member is removed. The count is decremented
			// and isZan reset to "0" even when no such entry is found.
			int idx = -1;
			int i = -1;
			for (AppsArticle a : (List<AppsArticle>) comments) {
				i++;
				if (a.getMemberId().equals(LoginSession.getCurrentMemberId(this))) {
					idx = i;
					break;
				}
			}	
			
			if (idx >= 0) {
				comments.remove(idx);
			}
			
			Integer zanCount = AppUtils.toInteger(currentArticle.getZanCount()) - 1;
			currentArticle.setIsZan("0");
			currentArticle.setZanCount("" + zanCount);
			
			adapter.notifyDataSetChanged();
		}
	}
	
	public final void updateNotificationBadge() {
		ArticleManager dataManager = ArticleManager.getInstance(this);
		int pendingCount = dataManager.getPendingCount();
		// INVISIBLE keeps the badge's space in the layout, so the list does not shift when the
		// badge appears.
		if (pendingCount > 0 && !isDetail) {
			badgeLayout.setVisibility(View.VISIBLE);
			badgeText.setText(pendingCount + "条动态通知");	
		} else {
			badgeLayout.setVisibility(View.INVISIBLE);
		}
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == Activity.RESULT_OK) {
			if (requestCode == 1000) {
				// Appends a locally built comment from the returned "content" and "id" extras and
				// increments the comment count, so the new comment shows without a reload.
				if (comments != null) {
					String accountId = LoginSession.getCurrentMemberId(this);
					String accountName = ArticleManager.getInstance(this).getMemberName(accountId);
					
					LoginSession.getCurrentMemberType(this);
					
					// These defaults are used when the comment is not a reply to a member.
					String targetId = "-1";
					String targetName = "";
					if (replyTarget != null) {
						targetId = replyTarget.getMemberId();
						targetName = replyTarget.getMemberName();
					}
					
					String content = (String)data.getExtras().get("content");
					String id = (String)data.getExtras().get("id");
					
					AppsArticle dynamicComment = new AppsArticle();
					dynamicComment.setId(id);
					dynamicComment.setMemberId(accountId);
					dynamicComment.setMemberName(accountName);
					dynamicComment.setDesc(content);
					dynamicComment.setMemberName(accountName);
					dynamicComment.setEmbracerId(targetId);
					dynamicComment.setEmbracerName(targetName);

					Integer commentCount = AppUtils.toInteger(currentArticle.getCommentCount()) + 1;
					currentArticle.setCommentCount("" + commentCount);
					
					comments.add(dynamicComment);
					adapter.notifyDataSetChanged();
				}
			} else if (requestCode == 1111) {
				// refreshing is true only while the delayed refresh is being scheduled, not while
				// it runs.
				refreshing = true;
				this.listView.refreshAfterDelay(500L);
				refreshing = false;
			}
		}
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		
		// Unregistered after the base teardown, matching the registration made at the end of
		// onCreate.
		registerLogoutReceiver(false);
	}
}
