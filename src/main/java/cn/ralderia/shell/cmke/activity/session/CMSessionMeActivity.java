/*
 * Shows the "我的" page: a ViewPager with a tab indicator, two tab headers and a chat badge.
 * onCreate wires the adapter and indicator and adds one column and one CMSessionMeFragment. It
 * also registers a receiver for chat-list refresh and logout broadcasts, which onDestroy
 * unregisters. onResume and onReady start Umeng page tracking, refresh the badge and, once per
 * visible period, refresh the fragment. onPause and onResumeExtra end tracking and reset that
 * once-only flag.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralderia.shell.cmke.CMRootFragmentActivity;
import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.data.ChatHistoryCache;
import cn.ralderia.shell.cmke.data.LoginSession;
import cn.ralderia.shell.cmke.util.DensityUtils;
import cn.ralderia.shell.cmke.util.ViewUtils;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import com.umeng.analytics.MobclickAgent;
import com.viewpagerindicator.TabPageIndicator;

import java.util.ArrayList;
import java.util.List;

public class CMSessionMeActivity extends CMRootFragmentActivity {

	/**
	 * Columns and fragments for the pager. onCreate adds one entry to each, and fragments.get(0)
	 * is read on every start, so that entry must exist before onResume or onReady runs.
	 */
	List columns = new ArrayList();
	List fragments = new ArrayList();
	
	/**
	 * Index of the highlighted tab; updateTabStyles acts only on 0 and 1.
	 */
	int currentTab = 0;
	
	private FragmentPagerAdapter pagerAdapter;
	private ViewPager pager;
	TabPageIndicator indicator;
	
	RelativeLayout tabLayout1;
	RelativeLayout tabLayout2;
	TextView tabLayout1TextView;
	TextView tabLayout2TextView;
	
	private TextView chatBadgeTextView;
	
	/**
	 * True from a start (onResume or onReady) until the next stop (onPause or onResumeExtra), so
	 * refreshView runs once per visible period even if both start hooks fire.
	 */
	private boolean pageStarted = false;
	
	private BroadcastReceiver receiver = new MeActionReceiver(this);
    
	/**
	 * Registers one receiver under two filters, chat-list refresh and logout; a single
	 * unregisterReceiver call removes both registrations. Exceptions, such as unregistering a
	 * receiver that was never registered, are only printed.
	 */
	private void setLogoutReceiverEnabled(boolean enabled) {
		try {
			if (enabled) {
	            IntentFilter filter = new IntentFilter();
	            filter.addAction("RECEIVE_REFRESH_CHAT_LIST_NOTIFICATION");
	            registerReceiver(receiver, filter);
	            
				filter = new IntentFilter();
				filter.addAction("RECEIVE_LOGOUT_NOTIFICATION");
    			registerReceiver(receiver, filter);
			} else {
				unregisterReceiver(receiver);
			}
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_session_me);
        setTitle("我的");
		
		tabLayout1 = ViewUtils.getInstance().findRelativeLayout(this, R.id.tabLayout1);
		tabLayout2 = ViewUtils.getInstance().findRelativeLayout(this, R.id.tabLayout2);
		
		tabLayout1TextView = ViewUtils.getInstance().findTextView(this, R.id.tabLayout1TextView);
		tabLayout2TextView = ViewUtils.getInstance().findTextView(this, R.id.tabLayout2TextView);
		
		chatBadgeTextView = ViewUtils.getInstance().findTextView(this, R.id.chatBadgeTextView);
		
		pagerAdapter = new SessionMePagerAdapter(this, getSupportFragmentManager());
		
		pager = (ViewPager) findViewById(R.id.pager);
		pager.setAdapter(pagerAdapter);
		
		indicator = (TabPageIndicator) findViewById(R.id.indicator);
		indicator.setViewPager(pager);
		indicator.setOnPageChangeListener(new SessionMeActivityPageListener(this));
		
		// The adapter and indicator are notified here and again after the column and fragment are
		// added below.
		pager.setVisibility(View.VISIBLE);
		pagerAdapter.notifyDataSetChanged();
		indicator.notifyDataSetChanged();
		
		MeTabClickListener listener = new MeTabClickListener(this);
		tabLayout1.setOnClickListener(listener);
		tabLayout2.setOnClickListener(listener);
		
		AppsArticle column1 = new AppsArticle();
		column1.setColumnName("我的管理");
		columns.add(column1);
		
		fragments.add(new CMSessionMeFragment());
		
		pager.setVisibility(View.VISIBLE);
		pagerAdapter.notifyDataSetChanged();
		indicator.notifyDataSetChanged();
        
		// Applies the styles for currentTab, 0 at creation, so the first tab starts highlighted.
		updateTabStyles();
		
	    setLogoutReceiverEnabled(true);
	}
	
	@Override
	public final void onReady() {
		super.onReady();
		
		MobclickAgent.onPageStart("CMSessionMeActivity");
		MobclickAgent.onResume(this);
		
		updateBadge();
		
		// Only the first start after a stop refreshes the fragment; for example, onResume followed
		// by onReady refreshes once.
		if (!pageStarted) {
			pageStarted = true;
			
			((CMSessionMeFragment) fragments.get(0)).refreshView(true);
		}
	}
	
	@Override
	public final void onResumeExtra() {
		super.onResumeExtra();
		
		MobclickAgent.onPageEnd("CMSessionMeActivity");
		MobclickAgent.onPause(this);
		
		// Ends page tracking and clears pageStarted just as onPause does, so the next start
		// refreshes the fragment again.
		if (pageStarted) {
			pageStarted = false;
		}
	}
	
	/**
	 * Reads the member's total chat badge, forces it to 0 when logged out and caps it. For
	 * example, 150 shows "99", and a logged-out count of 5 shows "0" and is hidden.
	 */
	public final void updateBadge() {
		ChatHistoryCache.getInstance();
		int count = ChatHistoryCache.getTotalBadge(this, LoginSession.getCurrentMemberId(this));
		if (!LoginSession.isLoggedIn(this)) {
			count = 0;
		}
		// the badge shows at most 99
		if (count > 99) {
			count = 99;
		}
		
		chatBadgeTextView.setText(count + "");
		
		// INVISIBLE hides the badge but keeps its layout space, so the tab header does not shift.
		if(count <= 0) {
			chatBadgeTextView.setVisibility(View.INVISIBLE);
		} else {
			chatBadgeTextView.setVisibility(View.VISIBLE);
		}
	}
	
    /**
     * Gives the selected tab red text and the first border shape, and gives the other tab dark
     * gray text and the second shape. Both tabs get 5dp top and bottom padding in pixels, and the
     * indicator moves to the same index. Any currentTab other than 0 or 1 changes nothing.
     */
    public final void updateTabStyles() {
		switch (currentTab) {
			case (0): 
				tabLayout1TextView.setBackgroundResource(R.drawable.apps_base_bottom_red_border_shape);
				tabLayout2TextView.setBackgroundResource(R.drawable.apps_base_bottom_red_border_shape2);
				
				tabLayout1TextView.setTextColor(getResources().getColor(R.color.color_red));
				tabLayout2TextView.setTextColor(getResources().getColor(R.color.darkGray));
				
				tabLayout1TextView.setPadding(0, DensityUtils.dpToPx(getApplicationContext(), 5.0F), 0, DensityUtils.dpToPx(getApplicationContext(), 5.0F));
				tabLayout2TextView.setPadding(0, DensityUtils.dpToPx(getApplicationContext(), 5.0F), 0, DensityUtils.dpToPx(getApplicationContext(), 5.0F));
				
				indicator.setCurrentItem(0);
				
				break;
			case (1): 
				tabLayout1TextView.setBackgroundResource(R.drawable.apps_base_bottom_red_border_shape2);
				tabLayout2TextView.setBackgroundResource(R.drawable.apps_base_bottom_red_border_shape);
				
				tabLayout1TextView.setTextColor(getResources().getColor(R.color.darkGray));
				tabLayout2TextView.setTextColor(getResources().getColor(R.color.color_red));
				
				tabLayout1TextView.setPadding(0, DensityUtils.dpToPx(getApplicationContext(), 5.0F), 0, DensityUtils.dpToPx(getApplicationContext(), 5.0F));
				tabLayout2TextView.setPadding(0, DensityUtils.dpToPx(getApplicationContext(), 5.0F), 0, DensityUtils.dpToPx(getApplicationContext(), 5.0F));
				
				indicator.setCurrentItem(1);
				
				break;
		}
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		
		// Unregisters both receiver filters when the activity is destroyed, pairing the
		// registration made in onCreate.
		setLogoutReceiverEnabled(false);
	}
	
	@Override
	public void onPause() {
		super.onPause();
		
		MobclickAgent.onPageEnd("CMSessionMeActivity");
		MobclickAgent.onPause(this);
		
		if (pageStarted) {
			pageStarted = false;
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
		
		MobclickAgent.onPageStart("CMSessionMeActivity");
		MobclickAgent.onResume(this);
		
		updateBadge();
		
		if (!pageStarted) {
			pageStarted = true;
			
			((CMSessionMeFragment) fragments.get(0)).refreshView(true);
		}
	}
}
