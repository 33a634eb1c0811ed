/*
 * Hosts a two-page ViewPager with a TabPageIndicator: a CMDynamicFragment at index 0 and a
 * CMTieListFragment at index 1, each with a column entry in articleList. onCreate finds the views,
 * wires the adapter, listeners and receiver, and then fills both lists. onReady, onResume and
 * onActivityResult cast fragments by position, so they depend on that order. currentTab drives
 * updateTabStyle, which also decides through setLogoutReceiverEnabled whether the blinking prompt
 * layout shows. The activity sets ArticleManager.appContext to itself while alive and clears it in
 * onDestroy.
 */
package cn.ralderia.shell.cmke.activity.dynamic;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralderia.shell.cmke.CMRootFragmentActivity;
import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.activity.tie.CMTieListFragment;
import cn.ralderia.shell.cmke.data.ArticleManager;
import cn.ralderia.shell.cmke.data.LoginSession;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.DensityUtils;
import cn.ralderia.shell.cmke.util.PrefsUtil;
import cn.ralderia.shell.cmke.util.ViewUtils;
import cn.ralderia.shell.cmke.view.AppsBlinkView;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import com.viewpagerindicator.TabPageIndicator;

import java.util.ArrayList;
import java.util.List;

public class CMTabShareActivityOrigin extends CMRootFragmentActivity {

	private ViewPager viewPager;
	private TextView dynamicBadgeTextView;
	private TextView chatBadgeTextView;

	RelativeLayout tabLayout1;
	RelativeLayout tabLayout2;
	TextView tabLayout1TextView;
	TextView tabLayout2TextView;
	TabPageIndicator tabIndicator;
	LinearLayout navLeftButtonLayout;
	LinearLayout navRightButtonLayout;

	/**
	 * Column descriptors in page order, filled in onCreate alongside fragmentList.
	 */
	List articleList = new ArrayList();
	/**
	 * Index 0 must stay the CMDynamicFragment and index 1 the CMTieListFragment, because other
	 * methods cast by position.
	 */
	List fragmentList = new ArrayList();
	private FragmentPagerAdapter pagerAdapter;

	private AppsBlinkView blinkView;
	private RelativeLayout blinkLayout;
	/**
	 * Selected page, 0 or 1; updateTabStyle changes nothing for any other value.
	 */
	int currentTab = 0;

	/**
	 * One of the conditions for showing the blink layout; it starts true.
	 */
	boolean firstVisit = true;
	/**
	 * A single receiver instance takes all seven actions below, so one unregisterReceiver call
	 * removes every filter.
	 */
	private BroadcastReceiver receiver = new TabShareOriginReceiver(this);

	/**
	 * Passing true registers the seven actions and false unregisters the receiver. Any exception
	 * is printed and swallowed, for example one from unregistering a receiver that was never
	 * registered, so onDestroy still runs to its end.
	 */
	private void setReceiverRegistered(boolean register) {
		try {
			// logout
			if (register) {
				IntentFilter filterLogOut = new IntentFilter();
				filterLogOut
						.addAction("RECEIVE_LOGOUT_NOTIFICATION");
				registerReceiver(this.receiver, filterLogOut);
				// login
				IntentFilter filterLogIn = new IntentFilter();
				filterLogIn.addAction("RECEIVE_LOGIN_NOTIFICATION");
				registerReceiver(receiver, filterLogIn);

				// dynamic operation
				IntentFilter dynamicNoti = new IntentFilter();
				dynamicNoti.addAction("RECEIVE_DYNAMIC_OPERATION_NOTIFICATION");
				registerReceiver(receiver, dynamicNoti);

				// group badge
				IntentFilter groupBadge = new IntentFilter();
				groupBadge.addAction("RECEIVE_GROUP_REFRESH_BADGE_NOTIFICATION");
				registerReceiver(receiver, groupBadge);


				// will post dynamic
				IntentFilter willPostDynamic = new IntentFilter();
				willPostDynamic.addAction("RECEIVE_WILL_POST_DYNAMIC");
				registerReceiver(receiver, willPostDynamic);

				// hide blink layout
				IntentFilter hiddenBlinkView = new IntentFilter();
				hiddenBlinkView.addAction("RECEIVE_HIDDEN_BLINK_LAYOUT");
				registerReceiver(receiver, hiddenBlinkView);

				// refresh blink layout
				IntentFilter refreshBlinkView = new IntentFilter();
				refreshBlinkView.addAction("RECEIVE_REFRESH_BLINK_LAYOUT");
				registerReceiver(receiver, refreshBlinkView);

			} else {
				unregisterReceiver(receiver);
			}
		} catch (Exception e) {
			e.printStackTrace();

		}
	}

	@Override
    public final void onReady()
    {
        super.onReady();
        refreshGroupBadge();
		refreshDynamicBadge();
		// get(0) throws if onCreate has not yet filled fragmentList.
		CMDynamicFragment ftScale = (CMDynamicFragment)fragmentList.get(0);
		ftScale.onLoadFinish();
    }

	@Override
    public final void onResumeExtra()
    {
        super.onResumeExtra();
    }


	//设置闪烁提示区域是否显示
	public final void setLogoutReceiverEnabled(boolean enabled) {
		// false always hides the layout. true shows it only when the three conditions below all
		// hold: a stored non-empty id on tab 0 shows it, and the same id on tab 1 hides it.
		if (enabled) {
			// The empty default stands for no stored article id, which keeps the layout hidden.
			String strArticleId = (String) PrefsUtil.getPref(this, "articleId", "", 5);

			//首次访问、文章ID不为空且不在第二页时才显示
			boolean showBlink = this.firstVisit
					&& !AppUtils.isNullOrEmpty(strArticleId)
					&& this.currentTab != 1;
			this.blinkLayout.setVisibility(
					showBlink ? View.VISIBLE : View.GONE);
		} else {
			this.blinkLayout.setVisibility(View.GONE);
		}
	}

	public final void refreshGroupBadge() {
		((Integer) PrefsUtil.getPref(this, String.valueOf(LoginSession.getCurrentMemberId(this)) + "_GroupBadge",  Integer.valueOf(0), 1)).intValue();

		LoginSession.isLoggedIn(this);

		// On every refresh the chat badge ends up showing 0 and stays invisible.
		this.chatBadgeTextView.setText(0 + "");
		this.chatBadgeTextView.setVisibility(View.INVISIBLE);
	}

	public final void refreshDynamicBadge()
	{
		// Called only for its side effect; the instance it returns is not kept.
		ArticleManager.getInstance(this);
		int pendingCount = ArticleManager.getPendingCount();
		pendingCount = LoginSession.isLoggedIn(this)?pendingCount:0;
		// Logged-out users always see 0, and counts above 99 are capped. For example, 150 pending
		// shows "99".
		pendingCount = pendingCount > 99? 99 : pendingCount;
		dynamicBadgeTextView.setText(pendingCount + "");
		// The test is <= 0, so a negative count also hides the badge.
		if(pendingCount <= 0)
			dynamicBadgeTextView.setVisibility(View.INVISIBLE);
		else
			dynamicBadgeTextView.setVisibility(View.VISIBLE);

	}

	/**
	 * Swaps the red and gray border drawables and text colors between the two tab labels to match
	 * currentTab. It syncs the indicator, hides the right nav button, and allows the blink layout
	 * only on tab 0.
	 */
	public final void updateTabStyle() {
		switch (this.currentTab) {
			case 0:
				this.tabLayout1TextView.setBackgroundResource(R.drawable.apps_base_bottom_red_border_shape);
				this.tabLayout2TextView.setBackgroundResource(R.drawable.apps_base_bottom_red_border_shape2);
				this.tabLayout1TextView.setTextColor(getResources().getColor(R.color.color_red));
				this.tabLayout2TextView.setTextColor(getResources().getColor(R.color.darkGray));
				// Both labels get 5dp of top and bottom padding, converted to pixels for the
				// screen density.
				this.tabLayout1TextView.setPadding(0, DensityUtils.dipToPx(getApplicationContext(), 5.0F), 0, DensityUtils.dipToPx(getApplicationContext(), 5.0F));
				this.tabLayout2TextView.setPadding(0, DensityUtils.dipToPx(getApplicationContext(), 5.0F), 0, DensityUtils.dipToPx(getApplicationContext(), 5.0F));
				// Keeps the indicator, and the pager bound to it, on the same page as currentTab.
				this.tabIndicator.setCurrentItem(0);
				this.navRightButtonLayout.setVisibility(View.GONE);
				setLogoutReceiverEnabled(true);
				break;
			case 1:
				this.tabLayout1TextView.setBackgroundResource(R.drawable.apps_base_bottom_red_border_shape2);
				this.tabLayout2TextView.setBackgroundResource(R.drawable.apps_base_bottom_red_border_shape);
				this.tabLayout1TextView.setTextColor(getResources().getColor(R.color.darkGray));
				this.tabLayout2TextView.setTextColor(getResources().getColor(R.color.color_red));
				this.tabLayout1TextView.setPadding(0, DensityUtils.dipToPx(getApplicationContext(), 5.0F), 0, DensityUtils.dipToPx(getApplicationContext(), 5.0F));
				this.tabLayout2TextView.setPadding(0, DensityUtils.dipToPx(getApplicationContext(), 5.0F), 0, DensityUtils.dipToPx(getApplicationContext(), 5.0F));
				this.tabIndicator.setCurrentItem(1);
				this.navRightButtonLayout.setVisibility(View.GONE);
				// Page 1 never shows the blink layout.
				setLogoutReceiverEnabled(false);
			default:
				break;
		}
	}

	/**
	 * Returns true only when LoginSession.requireLogin passes and ArticleManager reports the info
	 * as finished. If the info is unfinished, the complete-info dialog is shown and false is
	 * returned.
	 */
	public final boolean isLoggedIn() {
		boolean loggedIn = false;
		if (LoginSession.requireLogin(this)) {
			ArticleManager articleManager = ArticleManager.getInstance(this);
			if (!articleManager.isInfoFinished()) {
				showCompleteInfoDialog();
			} else {
				loggedIn = true;
			}
		}
		return loggedIn;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only successful results are routed. 1111 restarts loading on page 0, 2222 opens
		// publishing, 1000 is forwarded to page 0, and every other code goes to the fragment at
		// index 1.
		if (resultCode == RESULT_OK) {
			if (requestCode == 1111) {
				CMDynamicFragment ftScale = (CMDynamicFragment)this.fragmentList.get(0);
				ftScale.onLoadStart();
			}
			else if(requestCode == 2222)
			{
				// A successful 2222 result chains into publishing with code 1111, whose own
				// success then calls onLoadStart on page 0.
				startActivityForResult(new Intent(this, CMDynamicPublishActivity.class), 1111);
			}
			else if (requestCode == 1000)
			{
				CMDynamicFragment dynamicFragment = (CMDynamicFragment)this.fragmentList.get(0);
				dynamicFragment.onActivityResult(requestCode, resultCode, data);
			}
			else
			{
				CMTieListFragment tieFragemnt = (CMTieListFragment)this.fragmentList.get(1);
				tieFragemnt.onActivityResult(requestCode, resultCode, data);
			}

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreateBase(savedInstanceState);
		setContentView(R.layout.activity_tab_share_origin);


		// getInstance() is called before each static finder, and its return value is not used.
		ViewUtils.getInstance();
		tabLayout1 = ViewUtils.findRelativeLayout(this, R.id.tabLayout1);
		ViewUtils.getInstance();
		tabLayout2 = ViewUtils.findRelativeLayout(this, R.id.tabLayout2);

		ViewUtils.getInstance();
		tabLayout1TextView = ViewUtils.findTextView(this, R.id.tabLayout1TextView);
		ViewUtils.getInstance();
		tabLayout2TextView = ViewUtils.findTextView(this, R.id.tabLayout2TextView);

		ViewUtils.getInstance();
		dynamicBadgeTextView = ViewUtils.findTextView(this, R.id.dynamicBadgeTextView);
		ViewUtils.getInstance();
		chatBadgeTextView = ViewUtils.findTextView(this, R.id.chatBadgeTextView);
		ViewUtils.getInstance();
		navLeftButtonLayout = ViewUtils.findLinearLayout(this, R.id.nav_leftButton_layout);
		ViewUtils.getInstance();
		navRightButtonLayout = ViewUtils.findLinearLayout(this, R.id.nav_rightButton_layout);

		this.pagerAdapter = new OriginPagerAdapter(this, getSupportFragmentManager());
		viewPager = (ViewPager) findViewById(R.id.pager);
		this.viewPager.setAdapter(this.pagerAdapter);

		tabIndicator = ((TabPageIndicator) findViewById(R.id.indicator));
		this.tabIndicator.setViewPager(this.viewPager);
		this.tabIndicator.setOnPageChangeListener(new OriginPageListener(this));

		this.viewPager.setVisibility(View.VISIBLE);
		// Both lists are still empty here; the adapter and indicator are notified again after the
		// lists are filled below.
		this.pagerAdapter.notifyDataSetChanged();
		this.tabIndicator.notifyDataSetChanged();

		ViewUtils.getInstance();
		this.blinkView = ((AppsBlinkView) ViewUtils.findView(this, R.id.binkView));
		this.blinkView.initView();
		// Two size pairs, 100dp and 30dp, converted to pixels for the current density.
		this.blinkView.setSizes(new int[]{DensityUtils.dipToPx(this, 100.0F), DensityUtils.dipToPx(this, 100.0F)},
				new int[]{DensityUtils.dipToPx(this, 30.0F), DensityUtils.dipToPx(this, 30.0F)});
		this.blinkView.startBlink();
		this.blinkView.startBlink();

		ViewUtils.getInstance();
		this.blinkLayout = ViewUtils.findRelativeLayout(this, R.id.blinkLayout);
		String strArticleId = (String) PrefsUtil.getPref(this, "articleId", "", 5);
		// With no stored article id, the layout is hidden and gets no click handler. Otherwise
		// clicks go to StudyDetailClickListener bound to that id.
		if (AppUtils.isNullOrEmpty(strArticleId))
			this.blinkLayout.setVisibility(View.GONE);
		else {
			this.blinkLayout.setOnClickListener(new StudyDetailClickListener(this, strArticleId));
		}

		// One shared listener is bound to both tab layouts and both nav buttons.
		OriginClickListener clickListener = new OriginClickListener(this);

		this.tabLayout1.setOnClickListener(clickListener);
		this.tabLayout2.setOnClickListener(clickListener);
		this.navLeftButtonLayout.setOnClickListener(clickListener);
		this.navRightButtonLayout.setOnClickListener(clickListener);

		// Column entries in page order: index 0 for the dynamic page and index 1 for the tie list.
		AppsArticle articleDynamic = new AppsArticle();
		articleDynamic.setColumnName("动态分享");
		AppsArticle articleTy = new AppsArticle();
		articleTy.setColumnName("即时贴");
		this.articleList.add(articleDynamic);
		this.articleList.add(articleTy);

		CMDynamicFragment ftDynamic= new CMDynamicFragment();
		CMTieListFragment ftTie = new CMTieListFragment();
		// The tie fragment is embedded here with its own tabs turned off.
		ftTie.tabsVisible = false;
		this.fragmentList.add(ftDynamic);
		this.fragmentList.add(ftTie);

		this.viewPager.setVisibility(View.VISIBLE);
		this.pagerAdapter.notifyDataSetChanged();
		this.tabIndicator.notifyDataSetChanged();
		// Applies the styling for the initial tab 0, including the blink layout decision.
		updateTabStyle();


		setReceiverRegistered(true);
		ArticleManager.getInstance(this);
		// Stays pointing at this activity until onDestroy clears it.
		ArticleManager.appContext = this;
	}


	@Override
	public void onDestroy() {
		super.onDestroy();
		setReceiverRegistered(false);
		// Cleared only if it still refers to this instance, so a newer activity that replaced it
		// keeps its reference.
		if (ArticleManager.appContext == this) {
			ArticleManager.appContext = null;
		}
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Same refresh as onReady: the badges are recomputed and page 0's onLoadFinish runs each
		// time the activity resumes.
		refreshGroupBadge();
		refreshDynamicBadge();
		CMDynamicFragment ftScale = (CMDynamicFragment)fragmentList.get(0);
		ftScale.onLoadFinish();

	}

}
