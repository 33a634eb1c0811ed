/*
 * Drives the home tab: it builds the home screen's views, shows any cached home JSON straight
 * away, and then posts a request for fresh home data. Parsing runs in the background through
 * AsyncTaskRunner, and ArticleLoadCallback receives the result along with the request URL. One
 * receiver instance listens for many app-wide actions and is registered in onCreate and
 * unregistered in onDestroy. onResume refreshes the avatar, message counts and blinking badge from
 * ArticleManager, ChatHistoryCache and LoginSession. The constructor or setResideMenu must supply
 * the menu before onCreateView, because the menu, guide and click listeners are only attached when
 * a menu is present.
 */
package cn.ralderia.shell.cmke.activity;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.adapter.HomeListAdapter;
import cn.ralderia.shell.cmke.config.Constants;
import cn.ralderia.shell.cmke.data.AppsCacheManager;
import cn.ralderia.shell.cmke.data.ArticleManager;
import cn.ralderia.shell.cmke.data.ChatHistoryCache;
import cn.ralderia.shell.cmke.data.LoginSession;
import cn.ralderia.shell.cmke.data.ResideMenuManager;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.HttpRequester;
import cn.ralderia.shell.cmke.util.PrefsUtil;
import cn.ralderia.shell.cmke.util.ViewUtils;
import cn.ralderia.shell.cmke.view.AppsBlinkView;
import cn.ralderia.shell.cmke.view.AppsCacheImageView;
import cn.ralderia.shell.cmke.view.AppsNoDataView;

import com.lee.pullrefresh.ui.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CMHomeItemFragment extends CMFragment {
	
	/**
	 * Width at index 0 and height at index 1, computed in onCreateView and used to size the step3
	 * guide image.
	 */
	private int[] itemSize;
	/**
	 * Width and height pair used the same way to size the step4 guide image.
	 */
	private int[] bannerSize;
	
	PullToRefreshListView listView;
	HomeListAdapter adapter;
	LinearLayout leftButtonLayout;
	RelativeLayout msgLayout;
	AppsCacheImageView photoView;
	private AppsBlinkView blinkView;
	AppsNoDataView noDataView;
	private View rootView;
	RelativeLayout courseLayout;
	ImageView step1View;
	ImageView step2View;
	ImageView step3View;
	ImageView step4View;
	boolean showHelpOnFirstInstall;
	RelativeLayout obstructLayout;
	

	/**
	 * Public state starting as null; loadHome reads the cached home JSON from disk only while this
	 * is still null.
	 */
	public Map homeCache = null;
	public boolean loading = false;
	
	/**
	 * Created in onCreate, so loadHome must not run before onCreate; its busy state also keeps
	 * home requests from overlapping.
	 */
	protected HttpRequester httpClient = null;

	protected HttpRequester secondaryHttpClient = null;
	
	/**
	 * Stays null when the no-argument constructor is used and setResideMenu is never called, and
	 * in that case onCreateView attaches none of the click or menu listeners.
	 */
	com.special.ResideMenu.ResideMenu resideMenu;
	
	
	public CMHomeItemFragment() {
	}
	
	
	public CMHomeItemFragment(com.special.ResideMenu.ResideMenu menu) {
		this.resideMenu = menu;
	}
	
	/**
	 * Shared with HomeListAdapter, which is built over this same list, so changes to it show up in
	 * the list view once the adapter is notified.
	 */
	List items = new ArrayList();
	
	int currentPage = 1;
	int loadedCount = 0;
	
	
	//==================Broadcast Receiver========================
	
	private BroadcastReceiver chatReceiver = new HomeItemReceiver(
			this);
	

	/**
	 * Every register method in this class passes the same chatReceiver, so one object receives
	 * every action this fragment listens for; any exception from registering or unregistering is
	 * printed and swallowed, and the next registration still runs.
	 */
	private void registerChatBadgeReceiver(boolean register) {

		try {
			if (register) {
				IntentFilter intentFilter = new IntentFilter();
				intentFilter.addAction("RECEIVE_RELOAD_CHAT_BADGE_NOTIFICATION");
				getActivity().registerReceiver(chatReceiver, intentFilter);
			} else {
				getActivity().unregisterReceiver(chatReceiver);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Registers one filter per action, each with a single action, on the same receiver instance.
	 */
	private void registerEntryReceivers(boolean register) {

		try {
			if (register) {
				IntentFilter intentFilter = null;
				intentFilter = new IntentFilter();
				intentFilter.addAction("RECEIVE_ENTER_WEILIAO_NOTIFICATION");
				getActivity().registerReceiver(chatReceiver, intentFilter);

				intentFilter = new IntentFilter();
				intentFilter.addAction("RECEIVE_LOGOUT_NOTIFICATION");
				getActivity().registerReceiver(chatReceiver, intentFilter);
				
				intentFilter = new IntentFilter();
				intentFilter.addAction("RECEIVE_LOGIN_NOTIFICATION");
				getActivity().registerReceiver(chatReceiver, intentFilter);
				
				intentFilter = new IntentFilter();
				intentFilter.addAction("RECEIVE_REFRESH_USER_INFO_NOTIFICATION");
				getActivity().registerReceiver(chatReceiver, intentFilter);
				
				
			} else {
				getActivity().unregisterReceiver(chatReceiver);
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private void registerSelectTabReceiver(boolean register) {
		try {
			if (register) {
				IntentFilter intentFilter = new IntentFilter();
				intentFilter.addAction("RECEIVE_SELECT_TAB_NOTIFICATION");
				getActivity().registerReceiver(chatReceiver, intentFilter);
				
			} else {
				getActivity().unregisterReceiver(chatReceiver);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private void registerRegisterDoneReceiver(boolean register) {
		try {
			if (register) {
				IntentFilter intentFilter = new IntentFilter();
				intentFilter.addAction("RECEIVE_REGISTER_DONE_NOTIFICATION");
				getActivity().registerReceiver(chatReceiver, intentFilter);
				
			} else {
				getActivity().unregisterReceiver(chatReceiver);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private void registerWillEnterChatReceiver(boolean register) {
		try {
			if (register) {
				
				IntentFilter intentFilter = new IntentFilter();
				intentFilter.addAction("RECEIVE_WILL_ENTER_CHAT");
				getActivity().registerReceiver(chatReceiver, intentFilter);
				
			} else {
				getActivity().unregisterReceiver(chatReceiver);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private void registerMenuBadgeReceiver(boolean register) {
		try {
			if (register) {
				IntentFilter intentFilter = new IntentFilter();
				intentFilter.addAction("RECEIVE_UPDATE_MENU_BADGE");
				getActivity().registerReceiver(chatReceiver, intentFilter);
				
			} else {
				getActivity().unregisterReceiver(chatReceiver);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	
	
	/**
	 * Covers the chat refresh and chat list start/stop actions and the interaction reload action.
	 */
	private void registerChatRefreshReceivers(boolean register) {
		try {
			if (register) {
				IntentFilter intentFilter = new IntentFilter();
				intentFilter.addAction("RECEIVE_STOP_REFRESH_CHAT");
				getActivity().registerReceiver(chatReceiver, intentFilter);
				
				intentFilter = new IntentFilter();
				intentFilter.addAction("RECEIVE_START_REFRESH_CHAT");
				getActivity().registerReceiver(chatReceiver, intentFilter);
				
				intentFilter = new IntentFilter();
				intentFilter.addAction("RECEIVE_RELOAD_INTERACT");
				getActivity().registerReceiver(chatReceiver, intentFilter);
				
				intentFilter = new IntentFilter();
				intentFilter.addAction("RECEIVE_START_CHAT_LIST");
				getActivity().registerReceiver(chatReceiver, intentFilter);
				
				intentFilter = new IntentFilter();
				intentFilter.addAction("RECEIVE_STOP_CHAT_LIST");
				getActivity().registerReceiver(chatReceiver, intentFilter);

			} else {
				getActivity().unregisterReceiver(chatReceiver);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	
	/**
	 * Counts unread articles plus chat badges for the current member; for example, 2 unread
	 * articles and 0 chat badges gives 2 and starts the blink, while 0 and 0 stops it.
	 */
	public final void updateBlinkView() {
		
		int bcount = 0;
		bcount = bcount + ArticleManager.getInstance(getActivity()).getUnreadTotal();
		bcount = bcount + ChatHistoryCache.getInstance().getTotalBadge(getActivity(), LoginSession.getCurrentMemberId(getActivity()));
		
		
		if(bcount > 0) {
			blinkView.startBlink();
		}
		else {
			blinkView.stopBlink();
		}
	}
	
	
	public final void setResideMenu(com.special.ResideMenu.ResideMenu menu) {
		this.resideMenu = menu;
	}
	
	

	
	/**
	 * Parses the JSON text on a worker thread with ArticleListParser, then hands the result to
	 * ArticleLoadCallback, which also gets the URL, the raw text and the isHomeEmpty flag.
	 */
	public final void fetchAndShowHome(String url, String text, boolean isHomeEmpty) {
		AsyncTaskRunner.runAsync(new ArticleListParser(this, text), new ArticleLoadCallback(this, isHomeEmpty, url, text));

	}
	
	
	//==================Data Management========================
	
	
	public final void loadUserCounters() {
		
		int bcount = 0;

		bcount = bcount + ChatHistoryCache.getInstance().getTotalBadge(getActivity(), LoginSession.getCurrentMemberId(getActivity()));
		
		int qandaCommentCount = (Integer) PrefsUtil.getPref(
				getActivity(), Constants.qandaCommentCountKey
						+ LoginSession.getCurrentMemberId(getActivity()), 0, 1);
		int memberAttentionCount = (Integer) PrefsUtil.getPref(
				getActivity(), Constants.memberAttentionCountKey
						+ LoginSession.getCurrentMemberId(getActivity()), 0, 1);

		int memberDetailCount = (Integer) PrefsUtil.getPref(
				getActivity(), Constants.memberDetailCountKey
						+ LoginSession.getCurrentMemberId(getActivity()), 0, 1);

		int memberSupportCount = (Integer) PrefsUtil.getPref(
				getActivity(), Constants.memberSupportCountKey
						+ LoginSession.getCurrentMemberId(getActivity()), 0, 1);

		int projectCommentCount = (Integer) PrefsUtil.getPref(
				getActivity(), Constants.projectCommentCountKey
						+ LoginSession.getCurrentMemberId(getActivity()), 0, 1);

		int projectSupportCount = (Integer) PrefsUtil.getPref(
				getActivity(), Constants.projectSupportCountKey
						+ LoginSession.getCurrentMemberId(getActivity()), 0, 1);

		int projectVisitedCount = (Integer) PrefsUtil.getPref(
				getActivity(), Constants.projectVisitedCountKey
						+ LoginSession.getCurrentMemberId(getActivity()), 0, 1);

		LoginSession.isLoggedIn(getActivity());
	
	}
	

	/**
	 * Returns without doing anything while a request on httpClient is still running, so repeated
	 * calls from refresh or resume do not stack up.
	 */
	public final void loadHome() {
		
		if (httpClient.isBusy())
			return;
		
		
		String mostRecentUrl = "";
		
		// Stays empty; loadHome builds the cache key URL and posts the form with these same empty
		// params.
		Map params = new HashMap();
		
		// Show the cached home page first while the request is running
		if(homeCache == null)
		{
			mostRecentUrl = httpClient.buildUrl("v3/visitor/common/home.htm", params);
			
			// The built URL acts as the cache key, so a changed path or changed params would miss
			// whatever entry was stored earlier.
			String mostRecentJson = AppsCacheManager.getInstance().getCachedJson(getActivity(), mostRecentUrl, "");
			
			if (!AppUtils.isNullOrEmpty(mostRecentJson)) {
				// Shows cached content with isHomeEmpty false, before the network response
				// arrives.
				fetchAndShowHome(mostRecentUrl, mostRecentJson, false);
				
			}
		}
		


		// Posts whether or not cached data was shown, so fresh data always replaces the cached
		// view once HomeItemRequestListener gets it.
		httpClient.postForm(new HomeItemRequestListener(this), "v3/visitor/common/home.htm", params, "v3/visitor/common/home.htm");
		
	
		
	}
	
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		// Two separate HttpRequester instances, so a busy primary client does not block work sent
		// through the secondary one.
		httpClient = new HttpRequester(getActivity());
		
		secondaryHttpClient = new HttpRequester(this.getActivity());
		
		registerChatBadgeReceiver(true);
		registerEntryReceivers(true);
		registerSelectTabReceiver(true);
		registerRegisterDoneReceiver(true);
		registerWillEnterChatReceiver(true);
		registerMenuBadgeReceiver(true);
		registerChatRefreshReceivers(true);
		
		// Makes sure the ArticleManager singleton exists before its static appContext is set to
		// this activity.
		ArticleManager.getInstance(getActivity());
		ArticleManager.appContext = getActivity();
		
		
		
	}
	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		
		rootView = inflater.inflate(R.layout.activity_home, container, false);
		
		
		
		// Derives on-screen sizes from base dimensions of 171x107 and 178x106 for the guide images
		// set further down.
		itemSize = AppUtils.computeSize(rootView.getContext(), 171f, 107f);
		bannerSize = AppUtils.computeSize(rootView.getContext(), 178f, 106f);
		
		// Reads the help flag with a default of false.
		showHelpOnFirstInstall = (Boolean) PrefsUtil.getPref(getActivity(), "FIRST_INSTALL_SHOULD_SHOW_HELP", false, 2);
		
		//=============== UI references ===============
		
		
		
		ViewUtils.getInstance();
		noDataView = (AppsNoDataView) rootView.findViewById(R.id.noDataView);
		leftButtonLayout = ViewUtils.getInstance().findLinearLayout(rootView, R.id.nav_leftButton_layout);
		msgLayout = ViewUtils.getInstance().findRelativeLayout(rootView, R.id.msgLayout);
		ViewUtils.getInstance();
		photoView = (AppsCacheImageView) rootView.findViewById(R.id.photoImageView);
		ViewUtils.getInstance();
		blinkView = (AppsBlinkView) rootView.findViewById(R.id.blinkView);
		
		 listView = (PullToRefreshListView)rootView.findViewById(R.id.dataListView);
		
		
		//=============== Pull refresh and load more ===============
		
		listView.setPullRefreshEnabled(true);
		listView.setMoreLoading(false);
		
		// Sets the list's cache colour hint and removes the divider and fading edge.
		listView.getRefreshableView().setCacheColorHint(0xFFF1F2F5);
		listView.getRefreshableView().setDivider(null);
		listView.getRefreshableView().setDividerHeight(0);
		listView.getRefreshableView().setAdapter(adapter);
		listView.getRefreshableView().setFadingEdgeLength(0);
		
		// The home list is a single page: load-more is off and the list is marked as already on
		// its last page.
		listView.setLastPage(true);
		
		// The adapter is created only once, so when the view is recreated it reuses the existing
		// adapter and its items.
		if(adapter == null)
			adapter = new HomeListAdapter(getActivity(), items);
		listView.getRefreshableView().setAdapter(adapter);
		
		listView.setOnRefreshListener(new HomeRefreshListener(this));
		
		//=============== General settings ==============

		
		
		
		courseLayout = ViewUtils.getInstance().findRelativeLayout(rootView, R.id.courseLayout);
		step1View = ViewUtils.getInstance().findImageView(rootView, R.id.step1);
		step2View = ViewUtils.getInstance().findImageView(rootView, R.id.step2);
		step3View = ViewUtils.getInstance().findImageView(rootView, R.id.step3);
		step4View = ViewUtils.getInstance().findImageView(rootView, R.id.step4);
		obstructLayout = ViewUtils.getInstance().findRelativeLayout(rootView, R.id.obstructView);
		
		// The layout params are cast to RelativeLayout.LayoutParams, so step3 and step4 must stay
		// direct children of a RelativeLayout in activity_home.
		RelativeLayout.LayoutParams step3Param = (RelativeLayout.LayoutParams) step3View.getLayoutParams();
		RelativeLayout.LayoutParams step4Param = (RelativeLayout.LayoutParams) step4View.getLayoutParams();
		
		step3Param.width = itemSize[0];
		step3Param.height = itemSize[1];

		step4Param.width = bannerSize[0];
		step4Param.height = bannerSize[1];
		
		step3View.setLayoutParams(step3Param);
		step4View.setLayoutParams(step4Param);
		
		// The list stays hidden behind the no-data view's loading state, since nothing in this
		// method shows it again.
		listView.setVisibility(View.GONE);
		
		noDataView.showLoading();
		
		if(resideMenu != null) {
			
			resideMenu.setOpenStateListener(new ResideMenuVisibilityListener(this));
			
			
			obstructLayout.setOnClickListener(new MenuToggleClickListener(this));
			
			
			courseLayout.setOnClickListener(new GuideStepClickListener(this));


			
			noDataView.setListener(new EmptyListListener(this));
			
			// One listener instance handles taps on both the message area and the left navigation
			// button.
			ChatTabClickListener chatTabClickListener = new ChatTabClickListener(this);
			msgLayout.setOnClickListener(chatTabClickListener);
			leftButtonLayout.setOnClickListener(chatTabClickListener);
			
			
		}
		
		
		// Runs after every view reference above is set, because showing cached data can update
		// these views.
		loadHome();
		
		
		return rootView;
		
		
	}


	
	@Override
	public void onDestroy() {
		
		super.onDestroy();
		
		// Each call unregisters the same chatReceiver instance that onCreate registered for every
		// action.
		registerChatBadgeReceiver(false);
		registerEntryReceivers(false);
		registerSelectTabReceiver(false);
		registerRegisterDoneReceiver(false);
		registerWillEnterChatReceiver(false);
		registerMenuBadgeReceiver(false);
		registerChatRefreshReceivers(false);
		
	}
	
	
	@Override
	public void onPause() {
		
		
		super.onPause();
		
		
		
	}
	
	@Override
	public void onResume() {
		
		
		
		super.onResume();
		
		
		// Tells ResideMenuManager that this fragment's activity is now the current one each time
		// the fragment resumes.
		ResideMenuManager.getInstance().setCurrentActivity(getActivity());
		
		
		
		
		ArticleManager.getInstance(getActivity()).loadMessageCount(LoginSession.getCurrentMemberId(getActivity()), false, new EmptyCallback(this));

		
		// The avatar is only refreshed for a logged-in member; if ArticleManager has no image URL
		// yet, photoView is handed to ArticleManager and the message count is requested again with
		// no callback.
		if (LoginSession.isLoggedIn(getActivity())) {

			String url = ArticleManager.getInstance(getActivity()).getMemberImg(LoginSession.getCurrentMemberId(getActivity()));
			
			if(!AppUtils.isNullOrEmpty(url)) {
				photoView.loadImage(url, 0, true, LoginSession.getCurrentMemberId(getActivity()));
			}
			else {
				ArticleManager.getInstance(getActivity()).setImageView(photoView);
				
				ArticleManager.getInstance(getActivity()).loadMessageCount(LoginSession.getCurrentMemberId(getActivity()), false, null);
				
			}
			
		} 
		

		
		// Recomputes the blink state from the counts current at resume time.
		updateBlinkView();
		
		
		ArticleManager.getInstance(getActivity()).syncSysdate(new RefreshCallback(this));
	
		
	}
	
	
	
}
