/*
 * Hosts a four-tab bottom bar inside one activity group. Each tab is a child activity that is
 * started the first time the tab is chosen; switching tabs only changes which child view is
 * visible inside the body layout. onCreate reads entry flags from the launching intent, starts
 * services and the chat refreshers, shows the third tab and registers one shared broadcast
 * receiver for many actions, and onDestroy undoes the receivers and refreshers. onNewIntent reads
 * the flags again, and onResume turns the first flag that is set into a delayed task, which clears
 * it through the static on*Handled methods. Chat and dynamic badge counts are recomputed on every
 * resume, and four search overlays report back through onSearch, which rebroadcasts the search.
 */
package cn.ralderia.shell.cmke.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralderia.shell.cmke.CMMainRootActivity;
import cn.ralderia.shell.cmke.CMRootActivityGroup;
import cn.ralderia.shell.cmke.CMRootFragmentActivity;
import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.activity.chat.CMChatPagerMsgListActivity;
import cn.ralderia.shell.cmke.activity.dynamic.CMTabShareActivity;
import cn.ralderia.shell.cmke.activity.resource.CMResourceCooperateActivity;
import cn.ralderia.shell.cmke.activity.session.CMSessionMeActivity;
import cn.ralderia.shell.cmke.config.Constants;
import cn.ralderia.shell.cmke.data.ArticleManager;
import cn.ralderia.shell.cmke.data.ChatHistoryCache;
import cn.ralderia.shell.cmke.data.ChatListManager;
import cn.ralderia.shell.cmke.data.ChatManager;
import cn.ralderia.shell.cmke.data.FinishCallback;
import cn.ralderia.shell.cmke.data.LoginSession;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.ImageLoader;
import cn.ralderia.shell.cmke.util.HttpRequester;
import cn.ralderia.shell.cmke.util.PrefsUtil;
import cn.ralderia.shell.cmke.util.ViewUtils;
import cn.ralderia.shell.cmke.util.VisitorReporter;
import cn.ralderia.shell.cmke.view.AppsSearchView;
import cn.ralderia.shell.cmke.view.ArticleSearchCallback;
import cn.ralderia.shell.cmke.view.CustomDialog;
import cn.ralderia.shell.cmke.view.CustomDialogBuilder;
import cn.ralderia.shell.cmke.vo.AppsArticle;
import cn.ralderia.shell.service.AppsLocationService;
import cn.ralderia.shell.service.AppsUpdateService;

/**
 * Acts as the activity group that owns the tab children and as the ArticleSearchCallback for its
 * four search views, so tab switching, badge updates and broadcast wiring all run through this
 * class.
 */
public class CMHomeTabContainerActivity extends CMRootActivityGroup implements ArticleSearchCallback {
	/**
	 * Entry flags copied from intent extras in onCreate and onNewIntent. onResume acts on the
	 * first of them that is true, and the matching static handler at the end of the class resets
	 * it to false.
	 */
	boolean fromChatMessageActive = false;
	boolean fromNewsActive = false;
	private boolean fromSalonActive = false;
	boolean fromProjectActive = false;

	boolean fromSystemActive = false;
	boolean fromChuanActive = false;
	boolean fromJiuActive = false;
	private boolean fromTopicActive = false;
	boolean fromInteractActive = false;
	
	private boolean fromTalentRecommendActive = false;
	private boolean fromHeatTopicActive = false;
	private boolean fromProjectTalkActive = false;

	/**
	 * Extra strings read from the intent together with the flags. They stay empty when the intent
	 * does not carry those keys.
	 */
	private String itype = "";
	String itypeId = "";

	/**
	 * Index passed to selectTab. onCreate sets it to 2, so the resource tab is the first one
	 * shown.
	 */
	int selectedTab = 0;
	int previousTab = 0;

	/**
	 * Must equal the tag under which selectTab starts the chat child (Tab1), because
	 * refreshChatTab looks that child up by this tag.
	 */
	String chatTabTag = "Tab1";
	/**
	 * Tag of the child that refreshCurrentTab refreshes. While it stays empty, that method does
	 * nothing.
	 */
	String currentTabTag = "";

	/**
	 * Built in onCreate from the application context rather than from this activity.
	 */
	protected HttpRequester navHelper = null;
	/**
	 * Read once from the launching intent in onCreate. When it is true, a splash advertisement
	 * task is posted at the end of onCreate; onNewIntent does not read it again.
	 */
	private boolean shouldJumpToAdv = false;
	/**
	 * One receiver instance is registered for every action below, so its handler has to tell
	 * broadcasts apart by their action.
	 */
	private BroadcastReceiver receiver = new TabBroadcastReceiver(this);

	// 聊天界面参数
	private TextView chatBadgeText;
	/**
	 * Parent of the tab decor views. selectTab adds each view once and after that only changes its
	 * visibility and z-order.
	 */
	private LinearLayout bodyLayout;

	// 动态界面参数
	private TextView dynamicBadgeText;

	// 底部Tab
	private View chatTabView;
	/**
	 * Each view stays null until its tab is first selected, which is why every visibility change
	 * in selectTab checks for null first.
	 */
	private View shareTabView;
	private View resourceTabView;
	private View meTabView;
	/**
	 * selectTab makes the active tab's layout unclickable, so tapping it again does not run the
	 * switch; the other three layouts stay clickable.
	 */
	LinearLayout chatTabLayout;
	LinearLayout shareTabLayout;
	LinearLayout resourceTabLayout;
	RelativeLayout meTabLayout;
	private ImageView chatTabIcon;
	private ImageView shareTabIcon;
	private ImageView resourceTabIcon;
	private ImageView meTabIcon;
	private TextView chatTabLabel;
	private TextView shareTabLabel;
	private TextView resourceTabLabel;
	private TextView meTabLabel;

	// 项目搜索组件
	AppsSearchView projectSearchView;
	// 创业者搜索
	AppsSearchView creatorSearchView;
	// 投资人搜索
	AppsSearchView investorSearchView;
	// 服务者搜索
	AppsSearchView fuhuaSearchView;

	/**
	 * Registers the shared receiver under five filters, one action each. Any exception from
	 * registering or unregistering is caught and printed instead of being passed on.
	 */
	private void registerMainReceivers(boolean register) {
		try {
			if (register) {
				// Each action gets its own IntentFilter. Registering the same receiver again adds
				// that filter to the ones it already has.
				IntentFilter filter1 = new IntentFilter();
				filter1.addAction("RECEIVE_ENTER_WEILIAO_NOTIFICATION");
				registerReceiver(this.receiver, filter1);

				IntentFilter filter2 = new IntentFilter();
				filter2.addAction("RECEIVE_LOGOUT_NOTIFICATION");
				registerReceiver(this.receiver, filter2);

				IntentFilter filter3 = new IntentFilter();
				filter3.addAction("RECEIVE_LOGIN_NOTIFICATION");
				registerReceiver(this.receiver, filter3);

				IntentFilter filter4 = new IntentFilter();
				filter4.addAction("RECEIVE_REFRESH_USER_INFO_NOTIFICATION");
				registerReceiver(this.receiver, filter4);

				IntentFilter filter5 = new IntentFilter();
				filter5.addAction("RECEIVE_REFRESH_CHAT_LIST_NOTIFICATION");
				registerReceiver(this.receiver, filter5);
			} else {
				// On Android, unregistering removes the receiver for every action it was
				// registered with, including actions added by the other register methods.
				unregisterReceiver(this.receiver);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Adds the tab-selection action to the shared receiver. The false branch unregisters the whole
	 * receiver, not only this filter.
	 */
	private void registerSelectTabReceiver(boolean register) {
		try {
			if (register) {
				IntentFilter filter = new IntentFilter();
				filter.addAction("RECEIVE_SELECT_TAB_NOTIFICATION");
				registerReceiver(this.receiver, filter);
			} else {
				unregisterReceiver(this.receiver);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Adds the registration-done action to the shared receiver, with the same catch-and-print
	 * handling as the other register methods.
	 */
	private void registerRegisterDoneReceiver(boolean register) {
		try {
			if (register) {
				IntentFilter filter = new IntentFilter();
				filter.addAction("RECEIVE_REGISTER_DONE_NOTIFICATION");
				registerReceiver(this.receiver, filter);
			} else {
				unregisterReceiver(this.receiver);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Adds the will-enter-chat action to the shared receiver.
	 */
	private void registerWillEnterChatReceiver(boolean register) {
		try {
			if (register) {
				IntentFilter filter = new IntentFilter();
				filter.addAction("RECEIVE_WILL_ENTER_CHAT");
				registerReceiver(this.receiver, filter);
			} else {
				unregisterReceiver(this.receiver);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Adds the menu-badge update action to the shared receiver.
	 */
	private void registerBadgeReceiver(boolean register) {
		try {
			if (register) {
				IntentFilter filter = new IntentFilter();
				filter.addAction("RECEIVE_UPDATE_MENU_BADGE");
				registerReceiver(this.receiver, filter);
			} else {
				unregisterReceiver(this.receiver);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Adds the dynamic-operation action to the shared receiver.
	 */
	private void registerDynamicReceiver(boolean register) {
		try {
			if (register) {
				IntentFilter filter = new IntentFilter();
				filter.addAction("RECEIVE_DYNAMIC_OPERATION_NOTIFICATION");
				registerReceiver(this.receiver, filter);
			} else {
				unregisterReceiver(this.receiver);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Registers five chat-list actions on the shared receiver, each with its own filter.
	 * Exceptions are handled the same way as in the other register methods.
	 */
	private void registerChatListReceivers(boolean register) {
		try {
			if (register) {
				IntentFilter filter1 = new IntentFilter();
				filter1.addAction("RECEIVE_STOP_REFRESH_CHAT");
				registerReceiver(this.receiver, filter1);

				IntentFilter filter2 = new IntentFilter();
				filter2.addAction("RECEIVE_START_REFRESH_CHAT");
				registerReceiver(this.receiver, filter2);

				IntentFilter filter3 = new IntentFilter();
				filter3.addAction("RECEIVE_RELOAD_INTERACT");
				registerReceiver(this.receiver, filter3);

				IntentFilter filter4 = new IntentFilter();
				filter4.addAction("RECEIVE_START_CHAT_LIST");
				registerReceiver(this.receiver, filter4);

				IntentFilter filter5 = new IntentFilter();
				filter5.addAction("RECEIVE_STOP_CHAT_LIST");
				registerReceiver(this.receiver, filter5);
			} else {
				unregisterReceiver(this.receiver);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Looks up the child activity for currentTabTag and calls a method based on its type: a
	 * CMMainRootActivity gets onRefresh and a CMRootFragmentActivity gets onResumeExtra. Any other
	 * type, or no activity under that tag, is ignored.
	 */
	private void refreshCurrentTab() {
		if (!this.currentTabTag.equals("")) {
			Activity act = getLocalActivityManager().getActivity(currentTabTag);
			if (act instanceof CMMainRootActivity) {
				final CMMainRootActivity activity = (CMMainRootActivity) getLocalActivityManager()
						.getActivity(this.currentTabTag);
				if (null != activity) {
					activity.onRefresh();
				}
			} else if (act instanceof cn.ralderia.shell.cmke.CMRootFragmentActivity) {
				final CMRootFragmentActivity activity = (CMRootFragmentActivity) getLocalActivityManager()
						.getActivity(this.currentTabTag);
				if (null != activity) {
					activity.onResumeExtra();
				}
			}
		}
	}

	/**
	 * Uses the same type dispatch as refreshCurrentTab but for the chat tag, calling onPageReset
	 * or onReady. Before the chat tab has ever been selected, the lookup finds no activity, both
	 * instanceof checks fail and nothing happens.
	 */
	private void refreshChatTab() {
		Activity act = getLocalActivityManager().getActivity(this.chatTabTag);
		if (act instanceof CMMainRootActivity) {
			final CMMainRootActivity activity = (CMMainRootActivity) getLocalActivityManager()
					.getActivity(this.chatTabTag);
			if (null != activity) {
				activity.onPageReset();
			}
		} else if (act instanceof cn.ralderia.shell.cmke.CMRootFragmentActivity) {
			final CMRootFragmentActivity activity = (CMRootFragmentActivity) getLocalActivityManager()
					.getActivity(this.chatTabTag);
			if (null != activity) {
				activity.onReady();
			}
		}
	}

	/**
	 * Shows the tab at index 0 to 3 (chat, share, resource, me), which map to child tags Tab1 to
	 * Tab4. Any other index switches nothing but still runs the search-view setup at the end. The
	 * method needs bodyLayout and the icon, label and layout fields to be set already, so onCreate
	 * looks them up before its first call.
	 */
	public final void selectTab(int selectTabIndex) {
		switch (selectTabIndex) {
		case 0:
			// 聊天界面
			if (null == chatTabView) {
				// Runs on the first selection only: the child activity is started under tag Tab1,
				// and its decor view is stored and added to the body. Later selections reuse the
				// stored view.
				final Intent intent = new Intent(CMHomeTabContainerActivity.this, CMChatPagerMsgListActivity.class)
						.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				this.chatTabView = getLocalActivityManager().startActivity("Tab1", intent).getDecorView();
				bodyLayout.addView(this.chatTabView);
			}
			// Bringing the chosen view to the front and then hiding the other three leaves only
			// the selected child visible. Views that have not been created yet are skipped.
			bodyLayout.bringChildToFront(this.chatTabView);
			if (null != this.chatTabView) {
				this.chatTabView.setVisibility(View.VISIBLE);
			}
			if (null != this.shareTabView) {
				this.shareTabView.setVisibility(View.GONE);
			}
			if (null != this.resourceTabView) {
				this.resourceTabView.setVisibility(View.GONE);
			}
			if (null != this.meTabView) {
				this.meTabView.setVisibility(View.GONE);
			}
			// The selected tab gets its highlighted icon and the red label colour, and the others
			// get the grey colour. Each case repeats this pattern for its own index.
			chatTabIcon.setBackgroundResource(R.drawable.xiaoxi01);
			shareTabIcon.setBackgroundResource(R.drawable.dban_02);
			resourceTabIcon.setBackgroundResource(R.drawable.dban_03);
			meTabIcon.setBackgroundResource(R.drawable.dban_04);

			chatTabLabel.setTextColor(Color.parseColor("#EB2F3B"));
			shareTabLabel.setTextColor(Color.parseColor("#666666"));
			resourceTabLabel.setTextColor(Color.parseColor("#666666"));
			meTabLabel.setTextColor(Color.parseColor("#666666"));

			chatTabLayout.setClickable(false);
			shareTabLayout.setClickable(true);
			resourceTabLayout.setClickable(true);
			meTabLayout.setClickable(true);
			// Both refreshes run on every switch, so the chat child is reset even when a different
			// tab is chosen.
			this.refreshCurrentTab();
			this.refreshChatTab();
			break;

		case 1:
			// 分享界面
			if (null == shareTabView) {
				final Intent intent = new Intent(CMHomeTabContainerActivity.this, CMTabShareActivity.class)
						.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				this.shareTabView = getLocalActivityManager().startActivity("Tab2", intent).getDecorView();
				bodyLayout.addView(this.shareTabView);
			}
			bodyLayout.bringChildToFront(this.shareTabView);
			if (null != this.chatTabView) {
				this.chatTabView.setVisibility(View.GONE);
			}
			if (null != this.shareTabView) {
				this.shareTabView.setVisibility(View.VISIBLE);
			}
			if (null != this.resourceTabView) {
				this.resourceTabView.setVisibility(View.GONE);
			}
			if (null != this.meTabView) {
				this.meTabView.setVisibility(View.GONE);
			}
			// Here the chat icon uses its unselected drawable and the share icon uses its selected
			// one.
			chatTabIcon.setBackgroundResource(R.drawable.xiaoxi02);
			shareTabIcon.setBackgroundResource(R.drawable.dban_022);
			resourceTabIcon.setBackgroundResource(R.drawable.dban_03);
			meTabIcon.setBackgroundResource(R.drawable.dban_04);

			chatTabLabel.setTextColor(Color.parseColor("#666666"));
			shareTabLabel.setTextColor(Color.parseColor("#EB2F3B"));
			resourceTabLabel.setTextColor(Color.parseColor("#666666"));
			meTabLabel.setTextColor(Color.parseColor("#666666"));

			chatTabLayout.setClickable(true);
			shareTabLayout.setClickable(false);
			resourceTabLayout.setClickable(true);
			meTabLayout.setClickable(true);
			this.refreshCurrentTab();
			this.refreshChatTab();
			break;

		case 2:
			// 资源界面
			if (null == resourceTabView) {
				final Intent intent = new Intent(CMHomeTabContainerActivity.this, CMResourceCooperateActivity.class)
						.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				this.resourceTabView = getLocalActivityManager().startActivity("Tab3", intent).getDecorView();
				bodyLayout.addView(this.resourceTabView);
			}
			bodyLayout.bringChildToFront(this.resourceTabView);
			if (null != this.chatTabView) {
				this.chatTabView.setVisibility(View.GONE);
			}
			if (null != this.shareTabView) {
				this.shareTabView.setVisibility(View.GONE);
			}
			if (null != this.resourceTabView) {
				this.resourceTabView.setVisibility(View.VISIBLE);
			}
			if (null != this.meTabView) {
				this.meTabView.setVisibility(View.GONE);
			}
			chatTabIcon.setBackgroundResource(R.drawable.xiaoxi02);
			shareTabIcon.setBackgroundResource(R.drawable.dban_02);
			resourceTabIcon.setBackgroundResource(R.drawable.dban_032);
			meTabIcon.setBackgroundResource(R.drawable.dban_04);

			chatTabLabel.setTextColor(Color.parseColor("#666666"));
			shareTabLabel.setTextColor(Color.parseColor("#666666"));
			resourceTabLabel.setTextColor(Color.parseColor("#EB2F3B"));
			meTabLabel.setTextColor(Color.parseColor("#666666"));

			chatTabLayout.setClickable(true);
			shareTabLayout.setClickable(true);
			resourceTabLayout.setClickable(false);
			meTabLayout.setClickable(true);
			this.refreshCurrentTab();
			this.refreshChatTab();
			break;

		case 3:
			// 我的
			if (null == meTabView) {
				final Intent intent = new Intent(CMHomeTabContainerActivity.this, CMSessionMeActivity.class)
						.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				this.meTabView = getLocalActivityManager().startActivity("Tab4", intent).getDecorView();
				bodyLayout.addView(this.meTabView);
			}
			bodyLayout.bringChildToFront(this.meTabView);
			if (null != this.chatTabView) {
				this.chatTabView.setVisibility(View.GONE);
			}
			if (null != this.shareTabView) {
				this.shareTabView.setVisibility(View.GONE);
			}
			if (null != this.resourceTabView) {
				this.resourceTabView.setVisibility(View.GONE);
			}
			if (null != this.meTabView) {
				this.meTabView.setVisibility(View.VISIBLE);
			}
			chatTabIcon.setBackgroundResource(R.drawable.xiaoxi02);
			shareTabIcon.setBackgroundResource(R.drawable.dban_02);
			resourceTabIcon.setBackgroundResource(R.drawable.dban_03);
			meTabIcon.setBackgroundResource(R.drawable.dban_042);

			chatTabLabel.setTextColor(Color.parseColor("#666666"));
			shareTabLabel.setTextColor(Color.parseColor("#666666"));
			resourceTabLabel.setTextColor(Color.parseColor("#666666"));
			meTabLabel.setTextColor(Color.parseColor("#EB2F3B"));

			chatTabLayout.setClickable(true);
			shareTabLayout.setClickable(true);
			resourceTabLayout.setClickable(true);
			meTabLayout.setClickable(false);
			this.refreshCurrentTab();
			this.refreshChatTab();
			break;
		default:
			break;
		}
		// 创业者搜索
		creatorSearchView = (AppsSearchView) ViewUtils.getInstance().findView(this, R.id.creatorSearchView);
		// 视图 类型 值
		creatorSearchView.setSearchType("1");
		// This setup runs on every selectTab call, so each search view is looked up and
		// initialised again after every switch. Each view gets its own type string and this
		// activity as its ArticleSearchCallback.
		creatorSearchView.setListener((ArticleSearchCallback) this);
		// 视图初始化
		creatorSearchView.initSearchView(this);

		// 投资人搜索
		investorSearchView = (AppsSearchView) ViewUtils.getInstance().findView(this, R.id.investorSearchView);
		// 视图 类型 值
		investorSearchView.setSearchType("2");
		// Same setup with the second type string.
		investorSearchView.setListener((ArticleSearchCallback) this);
		// 视图初始化
		investorSearchView.initSearchView(this);

		// 服务者搜索
		fuhuaSearchView = (AppsSearchView) ViewUtils.getInstance().findView(this, R.id.fuhuaSearchView);
		// 视图 类型 值
		fuhuaSearchView.setSearchType("3");
		// Same setup with the third type string.
		fuhuaSearchView.setListener((ArticleSearchCallback) this);
		// 视图初始化
		fuhuaSearchView.initSearchView(this);

		// 项目搜索
		projectSearchView = (AppsSearchView) ViewUtils.getInstance().findView(this, R.id.projectSearchView);
		// 视图 类型 值
		projectSearchView.setSearchType("4");
		// Same setup with the fourth type string.
		projectSearchView.setListener((ArticleSearchCallback) this);
		// 视图初始化
		projectSearchView.initSearchView(this);
	}

	// 启动检索
	@Override
	public final void onSearch(String type, AppsArticle aData) {
		// Passes the search type and article on as a broadcast with the action
		// RECEIVE_WILL_DO_SEARCH. This activity's own receiver is not registered for that action.
		Intent intent = new Intent();
		intent.putExtra("type", type);
		intent.putExtra("searchData", aData);
		intent.setAction("RECEIVE_WILL_DO_SEARCH");
		sendBroadcast(intent);
	}

	/**
	 * Does nothing when updateURL is null or empty. A needUpdate equal to "1" is a forced update:
	 * the default message asks the user to update first, no cancel button is added, and the dialog
	 * is made non-cancelable. Any other value gives an optional prompt with a cancel button. A
	 * non-empty updateInfo from the caller is used unchanged in both cases.
	 */
	public final void showUpdateDialog(String updateURL, String updateInfo, String needUpdate) {
		if (!AppUtils.isNullOrEmpty(updateURL)) {
			String forceUpdate = "1";
			AppUtils.isNullOrEmpty(updateInfo);
			// For example, needUpdate "1" with an empty updateInfo gives the forced-update text
			// and only the confirm button, while needUpdate "0" gives the optional text and both
			// buttons.
			if (ImageLoader.isEqual(needUpdate, forceUpdate)) {
				if (AppUtils.isNullOrEmpty(updateInfo)) {
					updateInfo = "检测到新版本,请先更新版本";
				}
			} else if (AppUtils.isNullOrEmpty(updateInfo)) {
				updateInfo = "检测到新版本,是否更新版本?";
			}

			CustomDialogBuilder dialogBuilder = new CustomDialogBuilder(this);
			dialogBuilder.setTitle("版本更新");
			dialogBuilder.setMessage(updateInfo);
			dialogBuilder.setConfirmButton("更新版本", new UpdateDialogListener(this, updateURL, needUpdate));
			if (!ImageLoader.isEqual(needUpdate, forceUpdate)) {
				dialogBuilder.setCancelButton("回头再说", new DismissDialogListener(this));
			}
			CustomDialog dialog = dialogBuilder.create();
			if (ImageLoader.isEqual(needUpdate, forceUpdate)) {
				dialog.setCancelable(false);
			} else {
				dialog.setCancelable(true);
			}
			dialog.show();
		}
	}

	/**
	 * Posts RefreshTabTask one second later on a Handler tied to the calling thread's looper.
	 * onCreate calls this before it looks up its views; the task runs only after the delay, by
	 * which time those views are in place.
	 */
	public final void postDelayedRefresh() {
		new Handler().postDelayed(new RefreshTabTask(this), 1000);
	}

	// 更新聊天按钮的角标
	public final void updateChatBadge() {
		// 更新聊天角标
		int chatBadge = ChatHistoryCache.getInstance().getTotalBadge(this, LoginSession.getCurrentMemberId(this));
		// The badge is the cached chat total plus two counts stored in preferences under keys
		// built from the current member id. For example, 3 cached, 1 detail and 2 group give 6.
		int detailReadCount = (Integer) PrefsUtil.getPref(this, Constants.memberDetailCountKey + LoginSession.getCurrentMemberId(this), 0, 1);
		int groupBadge = (Integer) PrefsUtil.getPref(this, LoginSession.getCurrentMemberId(this) + "_GroupBadge", 0, 1);
		chatBadge += groupBadge;
		chatBadge += detailReadCount;
		// A logged-out user always sees 0. Unlike the dynamic badge, this sum is not capped at 99.
		chatBadge = (LoginSession.isLoggedIn(this)) ? chatBadge : 0;
		chatBadgeText.setText(chatBadge + "");
		// A count of zero or less hides the badge with INVISIBLE, which keeps its layout space.
		if (chatBadge <= 0) {
			chatBadgeText.setVisibility(View.INVISIBLE);
		} else {
			chatBadgeText.setVisibility(View.VISIBLE);
		}
	}

	// 重新拉取聊天角标数量
	public final void requestChatBadge() {
		// When logged out, only the badge is hidden. Otherwise a push-message load starts with a
		// listener bound to this activity, and the badge text is not changed here.
		if (!LoginSession.isLoggedIn(this)) {
			chatBadgeText.setVisibility(View.INVISIBLE);
		} else {
			ArticleManager.getInstance(this).loadPushMessages(new ActivityRefreshListener(this));
		}
	}

	// 更新动态按钮的角标
	public final void updateDynamicBadge() {
		// Only the pending count feeds this badge.
		int unapprovedCount = ArticleManager.getInstance(this).getPendingCount();

		((Integer) PrefsUtil.getPref(this, LoginSession.getCurrentMemberId(this) + "_GroupBadge", 0, 1)).intValue();
		int dangmaiBadge = 0;
		dangmaiBadge += unapprovedCount;
		// Clamped to the range 0 to 99, so 150 shows as 99 and -2 shows as 0. Logging out then
		// forces 0.
		dangmaiBadge = (dangmaiBadge < 0) ? 0 : ((dangmaiBadge > 99) ? 99 : dangmaiBadge);
		dangmaiBadge = (LoginSession.isLoggedIn(this)) ? dangmaiBadge : 0;
		dynamicBadgeText.setText(dangmaiBadge + "");
		if (dangmaiBadge > 0) {
			dynamicBadgeText.setVisibility(View.VISIBLE);
		} else {
			dynamicBadgeText.setVisibility(View.INVISIBLE);
		}
	}

	public final void loadUnreadCount() {
		// Reports the visit and passes a callback bound to this activity; that callback decides
		// what to do with the result.
		VisitorReporter.getInstance(this).reportVisitWithCallback(new VersionCheckCallback(this));
	}

	// 刷新创业者搜索
	public final void refreshCreatorSearch() {
		// 刷新搜索视图
		creatorSearchView.show(this);
	}

	// 刷新投资人搜索
	public final void refreshInvestorSearch() {
		// 刷新搜索视图
		investorSearchView.show(this);
	}

	// 刷新服务者搜索
	public final void refreshFuhuaSearch() {
		// 刷新搜索视图
		fuhuaSearchView.show(this);
	}

	// 刷新项目搜索
	public final void refreshProjectSearch() {
		// 刷新搜索视图
		projectSearchView.show(this);
	}

	/**
	 * 关闭搜索视图
	 * 
	 * @return 如果搜索视图被打开则返回true
	 * */
	public final boolean closeSearchIfOpen() {
		// Checks the search views in a fixed order (creator, project, service, investor) and hides
		// only the first one found showing, so one back press closes at most one overlay.
		boolean isOpen = false;
		if (creatorSearchView.isShowing()) {
			creatorSearchView.hideAnimated(this);
			isOpen = true;
		} else if (projectSearchView.isShowing()) {
			projectSearchView.hideAnimated(this);
			isOpen = true;
		} else if (fuhuaSearchView.isShowing()) {
			fuhuaSearchView.hideAnimated(this);
			isOpen = true;
		} else if (investorSearchView.isShowing()) {
			investorSearchView.hideAnimated(this);
			isOpen = true;
		}
		return isOpen;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only passes the result on to the group's default handling.
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onBackPressed() {
		// Back first closes an open search overlay. The activity is left only when no overlay was
		// open.
		if (!this.closeSearchIfOpen()) {
			super.onBackPressed();
		}
	}

	/**
	 * Order matters here. The flags are read before onResume checks them, the tab views are looked
	 * up before selectTab(2) uses them, and the click listeners and receivers are attached after
	 * the first tab exists. A non-Boolean value under any flag key, or a non-String under itype or
	 * itypeId, makes its cast throw.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home_tab_container2);

		// A logged-in user triggers a message-count load for the current member. Otherwise
		// LoginSession.requireLogin is called, and the rest of setup still runs.
		if (LoginSession.isLoggedIn(this)) {
			ArticleManager.getInstance(this).loadMessageCount(LoginSession.getCurrentMemberId(this), true, null);
		} else {
			LoginSession.requireLogin(this);
		}
		ArticleManager.getInstance(this).syncSysdate((FinishCallback) null);
		this.navHelper = new HttpRequester(this.getApplicationContext());

		// Each extra overwrites its field only when the key is present, so missing keys keep the
		// field defaults of false or empty.
		if ((null != this.getIntent().getExtras()) && (null != this.getIntent().getExtras().get("shouldJumpToAdv"))) {
			// 启动广告跳转
			this.shouldJumpToAdv = (Boolean) this.getIntent().getExtras().get("shouldJumpToAdv");
		}

		if ((null != this.getIntent().getExtras()) && (null != this.getIntent().getExtras().get("fromChatMessageActive"))) {
			this.fromChatMessageActive = (Boolean) this.getIntent().getExtras().get("fromChatMessageActive");
		}

		if ((null != this.getIntent().getExtras()) && (null != this.getIntent().getExtras().get("fromProjectActive"))) {
			this.fromProjectActive = (Boolean) this.getIntent().getExtras().get("fromProjectActive");
		}

		if ((null != this.getIntent().getExtras()) && (null != this.getIntent().getExtras().get("fromNewsActive"))) {
			this.fromNewsActive = (Boolean) this.getIntent().getExtras().get("fromNewsActive");
		}
		if ((null != this.getIntent().getExtras()) && (null != this.getIntent().getExtras().get("fromSalonActive"))) {
			this.fromSalonActive = (Boolean) this.getIntent().getExtras().get("fromSalonActive");
		}
		if ((null != this.getIntent().getExtras()) && (null != this.getIntent().getExtras().get("fromSystemActive"))) {
			this.fromSystemActive = (Boolean) this.getIntent().getExtras().get("fromSystemActive");
		}
		if ((null != this.getIntent().getExtras()) && (null != this.getIntent().getExtras().get("fromChuanActive"))) {
			this.fromChuanActive = (Boolean) this.getIntent().getExtras().get("fromChuanActive");
		}
		if ((null != this.getIntent().getExtras()) && (null != this.getIntent().getExtras().get("fromJiuActive"))) {
			this.fromJiuActive = (Boolean) this.getIntent().getExtras().get("fromJiuActive");
		}
		if ((null != this.getIntent().getExtras()) && (null != this.getIntent().getExtras().get("fromTopicActive"))) {
			this.fromTopicActive = (Boolean) this.getIntent().getExtras().get("fromTopicActive");
		}
		if ((null != this.getIntent().getExtras()) && (null != this.getIntent().getExtras().get("fromInteractActive"))) {
			this.fromInteractActive = (Boolean) this.getIntent().getExtras().get("fromInteractActive");
		}
		
		
		
		if ((null != this.getIntent().getExtras()) && (null != this.getIntent().getExtras().get("fromTalentRecommendActive"))) {
			this.fromTalentRecommendActive = (Boolean) this.getIntent().getExtras().get("fromTalentRecommendActive");
		}
		if ((null != this.getIntent().getExtras()) && (null != this.getIntent().getExtras().get("fromHeatTopicActive"))) {
			this.fromHeatTopicActive = (Boolean) this.getIntent().getExtras().get("fromHeatTopicActive");
		}
		if ((null != this.getIntent().getExtras()) && (null != this.getIntent().getExtras().get("fromProjectTalkActive"))) {
			this.fromProjectTalkActive = (Boolean) this.getIntent().getExtras().get("fromProjectTalkActive");
		}
		
		
		
		if ((null != this.getIntent().getExtras()) && (null != this.getIntent().getExtras().get("itype"))) {
			this.itype = (String) this.getIntent().getExtras().get("itype");
		}
		if ((null != this.getIntent().getExtras()) && (null != this.getIntent().getExtras().get("itypeId"))) {
			this.itypeId = (String) this.getIntent().getExtras().get("itypeId");
		}
		// 是否开启消息推送
		if ((Boolean) PrefsUtil.getPref(this, "NoticeIsOn", true, 2)) {
			// The stored notification preference, which defaults to true when unset, decides
			// whether the update service is started or stopped. The location service is started in
			// either case.
			Intent intent = new Intent();
			intent.setClass(this, AppsUpdateService.class);
			this.startService(intent);
		} else {
			Intent intent = new Intent();
			intent.setClass(this, AppsUpdateService.class);
			this.stopService(intent);
		}
		Intent intent2 = new Intent();
		intent2.setClass(this, AppsLocationService.class);
		this.startService(intent2);

		// Scheduled here, before the view lookups below; the one-second delay means the task runs
		// after they are done.
		this.postDelayedRefresh();
		bodyLayout = (LinearLayout) this.findViewById(R.id.body);
		chatBadgeText = (TextView) this.findViewById(R.id.chatBadgeTextView);
		dynamicBadgeText = (TextView) this.findViewById(R.id.dynamicBadgeTextView);

		chatTabLayout = ViewUtils.getInstance().findLinearLayout(this, R.id.tabLayout1);
		shareTabLayout = ViewUtils.getInstance().findLinearLayout(this, R.id.tabLayout2);
		resourceTabLayout = ViewUtils.getInstance().findLinearLayout(this, R.id.tabLayout3);
		meTabLayout = ViewUtils.getInstance().findRelativeLayout(this, R.id.tabLayout4);

		chatTabIcon = (ImageView) this.findViewById(R.id.tabImageView1);
		shareTabIcon = (ImageView) this.findViewById(R.id.tabImageView2);
		resourceTabIcon = (ImageView) this.findViewById(R.id.tabImageView3);
		meTabIcon = (ImageView) this.findViewById(R.id.tabImageView4);

		chatTabLabel = ViewUtils.getInstance().findTextView(this, R.id.tabTextView1);
		shareTabLabel = ViewUtils.getInstance().findTextView(this, R.id.tabTextView2);
		resourceTabLabel = ViewUtils.getInstance().findTextView(this, R.id.tabTextView3);
		meTabLabel = ViewUtils.getInstance().findTextView(this, R.id.tabTextView4);

		// The first tab shown is index 2, the resource tab.
		this.selectedTab = 2;
		this.selectTab(this.selectedTab);

		// Listeners are attached after the first selectTab, which has already made the resource
		// tab's layout unclickable.
		chatTabLayout.setOnClickListener(new Tab1ClickListener(this));
		shareTabLayout.setOnClickListener(new Tab2ClickListener(this));
		resourceTabLayout.setOnClickListener(new Tab3ClickListener(this));
		meTabLayout.setOnClickListener(new Tab4ClickListener(this));

		// All seven register calls use the same receiver, and onDestroy calls the same methods
		// with false.
		registerMainReceivers(true);
		this.registerSelectTabReceiver(true);
		this.registerRegisterDoneReceiver(true);
		this.registerWillEnterChatReceiver(true);
		this.registerBadgeReceiver(true);
		this.registerChatListReceivers(true);
		this.registerDynamicReceiver(true);
		// The chat list and chat refreshers run for the activity's lifetime and are stopped in
		// onDestroy.
		ChatListManager.getInstance(this).startRefresh();
		ChatManager.getInstance(this).startRefresh();

		if (this.shouldJumpToAdv) {
			// Even with a zero delay, the task runs on a later pass of the message loop, after
			// onCreate has returned.
			new Handler().postDelayed(new SplashAdvClickTask(this), 0);
		}
	}

	/**
	 * Undoes onCreate's receiver registrations, with each unregister wrapped in its method's
	 * catch, and stops both refreshers.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		registerMainReceivers(false);
		this.registerSelectTabReceiver(false);
		this.registerRegisterDoneReceiver(false);
		this.registerWillEnterChatReceiver(false);
		this.registerBadgeReceiver(false);
		this.registerChatListReceivers(false);
		this.registerDynamicReceiver(false);
		ChatListManager.getInstance(this).stopRefresh();
		ChatManager.getInstance(this).stopRefresh();
	}

	/**
	 * Stores the new intent so that getIntent returns it, then reads the same flag and itype
	 * extras as onCreate. Fields whose keys are missing keep their previous values, so a flag that
	 * is still pending stays set.
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		this.setIntent(intent);

		if ((null != this.getIntent().getExtras()) && (null != this.getIntent().getExtras().get("fromChatMessageActive"))) {
			this.fromChatMessageActive = (Boolean) this.getIntent().getExtras().get("fromChatMessageActive");
		}
		if ((null != this.getIntent().getExtras()) && (null != this.getIntent().getExtras().get("fromNewsActive"))) {
			this.fromNewsActive = (Boolean) this.getIntent().getExtras().get("fromNewsActive");
		}
		if ((null != this.getIntent().getExtras()) && (null != this.getIntent().getExtras().get("fromProjectActive"))) {
			this.fromProjectActive = (Boolean) this.getIntent().getExtras().get("fromProjectActive");
		}
		if ((null != this.getIntent().getExtras()) && (null != this.getIntent().getExtras().get("fromSalonActive"))) {
			this.fromSalonActive = (Boolean) this.getIntent().getExtras().get("fromSalonActive");
		}
		if ((null != this.getIntent().getExtras()) && (null != this.getIntent().getExtras().get("fromSystemActive"))) {
			this.fromSystemActive = (Boolean) this.getIntent().getExtras().get("fromSystemActive");
		}
		if ((null != this.getIntent().getExtras()) && (null != this.getIntent().getExtras().get("fromChuanActive"))) {
			this.fromChuanActive = (Boolean) this.getIntent().getExtras().get("fromChuanActive");
		}
		if ((null != this.getIntent().getExtras()) && (null != this.getIntent().getExtras().get("fromJiuActive"))) {
			this.fromJiuActive = (Boolean) this.getIntent().getExtras().get("fromJiuActive");
		}
		if ((null != this.getIntent().getExtras()) && (null != this.getIntent().getExtras().get("fromTopicActive"))) {
			this.fromTopicActive = (Boolean) this.getIntent().getExtras().get("fromTopicActive");
		}
		if ((null != this.getIntent().getExtras()) && (null != this.getIntent().getExtras().get("fromInteractActive"))) {
			this.fromInteractActive = (Boolean) this.getIntent().getExtras().get("fromInteractActive");
		}
		
		if ((null != this.getIntent().getExtras()) && (null != this.getIntent().getExtras().get("fromTalentRecommendActive"))) {
			this.fromTalentRecommendActive = (Boolean) this.getIntent().getExtras().get("fromTalentRecommendActive");
		}
		if ((null != this.getIntent().getExtras()) && (null != this.getIntent().getExtras().get("fromHeatTopicActive"))) {
			this.fromHeatTopicActive = (Boolean) this.getIntent().getExtras().get("fromHeatTopicActive");
		}
		if ((null != this.getIntent().getExtras()) && (null != this.getIntent().getExtras().get("fromProjectTalkActive"))) {
			this.fromProjectTalkActive = (Boolean) this.getIntent().getExtras().get("fromProjectTalkActive");
		}
		
		
		if ((null != this.getIntent().getExtras()) && (null != this.getIntent().getExtras().get("itype"))) {
			this.itype = (String) this.getIntent().getExtras().get("itype");
		}
		if ((null != this.getIntent().getExtras()) && (null != this.getIntent().getExtras().get("itypeId"))) {
			this.itypeId = (String) this.getIntent().getExtras().get("itypeId");
		}
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	/**
	 * Clears two ArticleManager fields, then handles at most one entry flag: the flags are checked
	 * in a fixed order and only the first true one posts its task, 200 ms later. Notifications are
	 * cancelled only when none of the checked flags is set, and the three badge methods run on
	 * every resume.
	 */
	@Override
	public void onResume() {
		super.onResume();

		ArticleManager.getInstance(this).enabled = false;
		ArticleManager.getInstance(this).ready = false;

		// For example, if fromNewsActive and fromChatMessageActive are both true, this resume
		// posts only the news task.
		if (this.fromNewsActive) {
			new Handler().postDelayed(new OpenNewsDetailTask(this), 200);
		} else if (this.fromProjectActive) {
			new Handler().postDelayed(new FourTabOpenProjectDetailTask(this), 200);
		} else if (this.fromSystemActive) {
			new Handler().postDelayed(new ResetSystemTabTask(this), 200);
		}

		else if (this.fromChuanActive) {
			new Handler().postDelayed(new OpenChuanNewsDetailTask(this), 200);
		}

		else if (this.fromJiuActive) {
			new Handler().postDelayed(new OpenJiuNewsDetailTask(this), 200);
		} else if (this.fromInteractActive) {
			new Handler().postDelayed(new OpenInteractTabTask(this), 200);
		}

		else if (this.fromChatMessageActive) {
			new Handler().postDelayed(new OpenChatMessageTabTask(this), 200);
		} else {
			AppUtils.cancelAllNotifications(this);
		}

		// 更新聊天按钮角标
		this.updateChatBadge();
		// 重新拉取聊天角标数量
		this.requestChatBadge();
		// 更新动态按钮角标
		this.updateDynamicBadge();
	}

	// Clears the activation flag once the delayed task has handled it.
	static void onChatMessageActiveHandled(CMHomeTabContainerActivity activity) {
		// Taking the activity as an argument lets a task that holds that reference reset the
		// field. After this, the next onResume skips the chat-message branch.
		activity.fromChatMessageActive = false;
	}

	static void onChuanActiveHandled(CMHomeTabContainerActivity activity) {
		// Same reset for the chuan flag, so onResume stops taking that branch.
		activity.fromChuanActive = false;
	}

	static void onInteractActiveHandled(CMHomeTabContainerActivity activity) {
		// Same reset for the interact flag.
		activity.fromInteractActive = false;
	}

	static void onJiuActiveHandled(CMHomeTabContainerActivity activity) {
		// Same reset for the jiu flag.
		activity.fromJiuActive = false;
	}

	static void onNewsActiveHandled(CMHomeTabContainerActivity activity) {
		// Same reset for the news flag. Because news is checked first, clearing it lets onResume
		// reach the flags checked after it.
		activity.fromNewsActive = false;
	}

	static void onProjectActiveHandled(CMHomeTabContainerActivity activity) {
		// Same reset for the project flag.
		activity.fromProjectActive = false;
	}

	static void onSystemActiveHandled(CMHomeTabContainerActivity activity) {
		// Same reset for the system flag. Once every checked flag is false, onResume falls through
		// to cancelling all notifications.
		activity.fromSystemActive = false;
	}

}
