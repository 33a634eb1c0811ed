/*
 * Shows a pull-to-refresh list of organizations for the chosen area and sends the user to chat or
 * share screens from the list. Pages are fetched in the background by loadMembers, and
 * requestMembers then parses the JSON off the UI thread. Changing the area through setArea, or
 * resuming with an empty list, clears the rows or schedules a refresh, and that refresh leads back
 * to loadMembers. Photo, join and share taps come back from the adapter through the
 * OrgCellActionListener methods. Most of these actions first pass LoginSession.requireLogin.
 */
package cn.ralderia.shell.cmke.activity.dynamic;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.activity.CMRootFragment;
import cn.ralderia.shell.cmke.activity.CMShareActivity;
import cn.ralderia.shell.cmke.activity.chat.CMChatActivity;
import cn.ralderia.shell.cmke.adapter.OrgCellActionListener;
import cn.ralderia.shell.cmke.adapter.OrgListAdapter;
import cn.ralderia.shell.cmke.data.ArticleManager;
import cn.ralderia.shell.cmke.data.LoginSession;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.HttpRequester;
import cn.ralderia.shell.cmke.util.ImageLoader;
import cn.ralderia.shell.cmke.util.ViewUtils;
import cn.ralderia.shell.cmke.view.CustomDialogBuilder;
import cn.ralderia.shell.cmke.view.ToastHelper;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import com.lee.pullrefresh.ui.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CMDynamicOrganizationListFragment extends CMRootFragment implements View.OnClickListener,OrgCellActionListener {
	public AppsArticle selectedArticle;
	private View rootView;
	private Button postButton;
	private List articles;
	PullToRefreshListView listView;
	OrgListAdapter adapter;
	/**
	 * Created in onCreate; loadMembers uses its isBusy state to drop a request while another is
	 * still running.
	 */
	HttpRequester apiClient = null;
	/**
	 * The list handed to the adapter in onCreateView; setArea empties it and onResume checks its
	 * size.
	 */
	ArrayList items = new ArrayList();
	/**
	 * Sent as the "area" request parameter; it starts empty until setArea is called.
	 */
	public String area = "";
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Built here rather than in onCreateView so it exists before any refresh can call
		// loadMembers.
		apiClient = new HttpRequester(getActivity());
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.activity_dynamic_organization_fragment_list, container, false);
		ViewUtils.getInstance();
		postButton = ViewUtils.findButtonAndBindClick(rootView,R.id.postButton, this);
		listView = (PullToRefreshListView) rootView.findViewById(R.id.dynamicListView);
		listView.setPullRefreshEnabled(true);
		listView.setMoreLoading(false);
		// A black cache hint and no dividers or fading edges give the rows a flat look with no
		// separator lines.
		listView.getRefreshableView().setCacheColorHint(Color.parseColor("#000000"));
		listView.getRefreshableView().setDivider(null);
		listView.getRefreshableView().setDividerHeight(0);
		listView.getRefreshableView().setFadingEdgeLength(0);
		listView.setLastPage(isLastPage());
		// With FOCUS_AFTER_DESCENDANTS the list takes focus only when no child wants it, so
		// clickable views inside rows stay tappable.
		listView.getRefreshableView().setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
		adapter = new OrgListAdapter(getActivity(),items);
		adapter.setListener(this);
		listView.getRefreshableView().setAdapter(adapter);
		// Pull gestures go to OrganizationRefreshListener, which holds this fragment.
		listView.setOnRefreshListener(new OrganizationRefreshListener(this));
		return rootView;
	}
	@Override
	public void onResume() {
		super.onResume();
		//获取数据
		if(items.size() == 0){
			listView.refreshAfterDelay(250L);
		}
	}
	/*加载组织列表*/
	public final void loadMembers(final boolean isLoadNextPage) {
		// If a request is already in flight, the call does nothing and the page is not queued.
		if(!apiClient.isBusy()){
			// A true flag requests page 1; a false flag requests currentPage + 1, so with
			// currentPage 2 it asks for page 3.
			final int nextPage = isLoadNextPage?1:currentPage+1;
			Map params = new HashMap();
			params.put("pageNum", nextPage+"");
			params.put("columnId", "63");
			params.put("area", area);
			String url = apiClient.buildUrl("visitor/cms/member/list.htm", params);
			// The first task gets the built URL, and the callback also receives the page number,
			// params and flag so it can use the result for that page.
			AsyncTaskRunner.runAsync(new OrganizationFirstPageTask(this,url), new OrganizationPageCallback(this,url,nextPage,params, isLoadNextPage));
		}
	}
	public final void requestMembers(boolean isFirstPage, final String url,String jsonString, int nextPage, boolean isLoadNextPage) {
		// Parsing runs as a background task, and PageListCallback gets the first-page flag, URL,
		// raw JSON and page number once it finishes.
		AsyncTaskRunner.runAsync(new OrganizationParseTask(this,jsonString), new PageListCallback(this,isLoadNextPage,isFirstPage,url,jsonString,nextPage));
	}
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Handles only request code 111 with RESULT_OK; the "content" extra becomes the text of a
		// new article for the current member, which goes in at position 0.
		if(resultCode == Activity.RESULT_OK && requestCode == 111){
			if(articles != null){
				String memberId = LoginSession.getCurrentMemberId(getActivity());
				String name = ArticleManager.getInstance(getActivity()).getMemberName(memberId);
				String memberType = LoginSession.getCurrentMemberType(getActivity());
				AppsArticle currentArticle = new AppsArticle();
				String content = (String)data.getExtras().get("content");
				currentArticle.setMemberId(memberId);
				currentArticle.setMemberType(memberType);
				currentArticle.setDesc(content);
				currentArticle.setMemberName(name);
				articles.add(0,currentArticle);
				adapter.notifyDataSetChanged();
			}
		}
	}
	@Override
	public void onClick(View view) {
		// Login is checked only when the post button is the clicked view, and a failed check stops
		// the rest of the method.
		if(view == postButton && LoginSession.requireLogin(getActivity())){
			String currentMemberId = LoginSession.getCurrentMemberId(getActivity()); 
			boolean isSpecialMember = LoginSession.isSpecialMemberType(currentMemberId);
			if(isSpecialMember){
				CustomDialogBuilder cb = new CustomDialogBuilder(getActivity());
				cb.setDefaultTitle();
				cb.setMessage("您就是星途秘书哦！");
				cb.setConfirmButton("确定", new FragmentDismissListener(this));
				cb.create().show();
			}else{
				AppsArticle serviceMember = new AppsArticle();
				serviceMember.setMemberName(AppUtils.getString2(getActivity(), R.string.apps_session_user_online_chat_service));
				serviceMember.setMemberId("41");
				Intent chatIntent = new Intent(getActivity(), CMChatActivity.class);
				chatIntent.putExtra("detail",serviceMember);
				chatIntent.putExtra("defaultText", "您好，我们是线下创业组织，期望能入驻星途平台，谢谢！");
				startActivity(chatIntent);
			}
		}
	}
	@Override
	public final void onPhotoClick(AppsArticle article) {
		String memberId = article.getaMemberId();
		// An id that does not parse, or that parses to 0, falls back to 0 and is ignored, so no
		// chat opens.
		if((AppUtils.toInteger(memberId, 0).intValue() != 0) && LoginSession.requireLogin(getActivity())){
			String currentMemberId = LoginSession.getCurrentMemberId(getActivity());
			
			String memberPhoto = article.getaMemberImg();
			String memberName = article.getaMemberName();
			// Tapping your own photo gives a toast instead of a chat with yourself.
			if(!AppUtils.isEqualTrimmed(memberId, currentMemberId)){
				AppsArticle serviceMember = new AppsArticle();
				serviceMember.setMemberId(memberId);
				serviceMember.setMemberImg(memberPhoto);
				serviceMember.setMemberName(memberName);
				Intent chatIntent = new Intent(getActivity(), CMChatActivity.class);
				chatIntent.putExtra("detail",serviceMember);
				startActivity(chatIntent);
			}else{
				ToastHelper.showCenteredMessage(getActivity(), "亲不要过分自恋哦，^_^");
			}
		}
		
	}
	@Override
	public final void onJoinClick(AppsArticle article) {
		// Only logged-in members who are not special can claim an organization; the claim text
		// names the tapped article's member.
		if(LoginSession.requireLogin(getActivity()) && !LoginSession.isCurrentMemberSpecial(getActivity())){
			AppsArticle serviceMember = new AppsArticle();
			serviceMember.setMemberName(AppUtils.getString2(getActivity(), R.string.apps_session_user_online_chat_service));
			serviceMember.setMemberId("41");
			Intent chatIntent = new Intent(getActivity(), CMChatActivity.class);
			chatIntent.putExtra("detail",serviceMember);
			chatIntent.putExtra("defaultText", "你好！我是" +article.getMemberName() + "的负责人，申请认领该创业组织，请联系我，谢谢！");
			startActivity(chatIntent);
		}
	}
	public final void setArea(String area){
		this.area = area;
		items.clear();
		// The null checks let this run before onCreateView has built the adapter and list; then
		// only the area and cleared items are kept.
		if(adapter != null){
			adapter.notifyDataSetChanged();
		}
		if(listView != null){
			listView.refreshAfterDelay(250L);
		}
	}
	@Override
	public final void onShareClick(AppsArticle article) {
		ArticleManager manager = ArticleManager.getInstance(getActivity());
		Context activity = getActivity();
		String memberId = LoginSession.getCurrentMemberId(getActivity());
		// A null article falls back to the current member's stored article, and the method returns
		// if there is none.
		if(article ==null){
			article = manager.getArticle(memberId);
			if(article == null){
				return;
			}
		}
		if(article != null){
			Intent share = new Intent(activity, CMShareActivity.class);
			share.putExtra("shareTitle", article.getMemberName());
			share.putExtra("shareContent", article.getContent());
			share.putExtra("shareLink", article.getShareLink());
			String imgLink = article.getMemberImg();
			// Both the cached local file path and the original image link are passed, so the share
			// screen gets both.
			String imagePath = ImageLoader.cachedFilePath(activity,imgLink);
			share.putExtra("shareImage", imagePath);
			share.putExtra("shareImageLink", imgLink);
			activity.startActivity(share);
		}
	}
}
