/*
 * Hosts the social screen, a ViewPager with two fixed pages (动态 and 找伙伴) plus optional 头条 and 活动
 * pages that the stored showMediaTab and showActivityTab preferences switch on. onCreate fills two
 * index-aligned lists, column titles and fragments, and shows header tabs 3 and 4 to match the
 * flags. selectTab maps a header position to a pager index, recolours the titles, and toggles the
 * nav buttons and the advert area. It then tells the matching fragment that loading finished.
 * Results from the publish and filter screens return through onActivityResult and go to fragments
 * at fixed list positions, while one broadcast receiver is registered in onCreate and removed in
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
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralderia.shell.cmke.CMRootFragmentActivity;
import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.activity.CMRootFragment;
import cn.ralderia.shell.cmke.activity.news.CMMediaNewsListFragment;
import cn.ralderia.shell.cmke.activity.resource.CMActivityTabListFragment;
import cn.ralderia.shell.cmke.activity.session.CMSessionActivityEditingActivity;
import cn.ralderia.shell.cmke.activity.tie.CMTieListFragment;
import cn.ralderia.shell.cmke.activity.tie.CMTiePostActivity;
import cn.ralderia.shell.cmke.config.Constants;
import cn.ralderia.shell.cmke.data.ArticleManager;
import cn.ralderia.shell.cmke.data.LoginSession;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.DensityUtils;
import cn.ralderia.shell.cmke.util.PrefsUtil;
import cn.ralderia.shell.cmke.util.ViewUtils;
import cn.ralderia.shell.cmke.view.AppsBlinkView;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import com.umeng.analytics.MobclickAgent;
import com.viewpagerindicator.TabPageIndicator;

import java.util.ArrayList;

public class CMTabShareActivity extends CMRootFragmentActivity{
	
	private FragmentPagerAdapter pagerAdapter;
    private ViewPager viewPager;
    private TabPageIndicator tabIndicator;
    /**
     * Column entries that supply the tab titles, in the same order as fragments: 0 is 动态, 1 is
     * 找伙伴, then 头条 and/or 活动 when their flag is "1".
     */
    java.util.List articleColumns = new ArrayList();
    /**
     * Page fragments, index-aligned with articleColumns; selectTab and onActivityResult reach them
     * by fixed index, so the append order in onCreate must stay as it is.
     */
    java.util.List fragments = new ArrayList();
    
    RelativeLayout tabLayout1;
    RelativeLayout tabLayout2;
    RelativeLayout tabLayout3;
    RelativeLayout tabLayout4;
    
    private TextView tabTitle1;
    private TextView tabTitle2;
    private TextView tabTitle3;
    private TextView tabTitle4;
    
    LinearLayout rightButtonLayout;
    LinearLayout leftButtonLayout;
    private Button filterButton;
    private Button cityButton;
    LinearLayout cityButtonLayout;
    private TextView dynamicBadge;
    private TextView chatBadge;
    
    /**
     * Underline strips under the four header tabs; each branch of selectTab that runs shows one
     * and hides the other three.
     */
    private LinearLayout tabSelectLayout1;
    private LinearLayout tabSelectLayout2;
    private LinearLayout tabSelectLayout3;
    private LinearLayout tabSelectLayout4;
    
    /**
     * Header position that onResume and onReady pass to selectTab; it starts at 0, and
     * setLogoutReceiverEnabled shows the advert only while it is 0.
     */
    int currentTab = 0;
    
    /** 广告区 */
    private AppsBlinkView blinkView;
    private RelativeLayout blinkLayout;
    
    private View hideCityButtonLayout(boolean hide){
		View findView = ViewUtils.getInstance().findView(this, R.id.nav_cityButton_layout);
		findView.setVisibility(hide?View.GONE:View.VISIBLE);
		// 城市按钮布局始终隐藏
		findView.setVisibility(View.GONE);
		// Returned to the caller, though selectTab ignores the value.
		return findView;
	}
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreateBase(savedInstanceState);
		setContentView(R.layout.activity_tab_share);
		setTitle("交流");
		
		tabLayout1 = ViewUtils.getInstance().findRelativeLayout(this, R.id.tabLayout1);
		tabLayout2 = ViewUtils.getInstance().findRelativeLayout(this, R.id.tabLayout2);
		tabLayout3 = ViewUtils.getInstance().findRelativeLayout(this, R.id.tabLayout3);
		tabLayout4 = ViewUtils.getInstance().findRelativeLayout(this, R.id.tabLayout4);
		
		tabTitle1 = ViewUtils.getInstance().findTextView(this, R.id.tabLayout1TextView);
		tabTitle2 = ViewUtils.getInstance().findTextView(this, R.id.tabLayout2TextView);
		tabTitle3 = ViewUtils.getInstance().findTextView(this, R.id.tabLayout3TextView);
		tabTitle4 = ViewUtils.getInstance().findTextView(this, R.id.tabLayout4TextView);
		
		tabSelectLayout1 = ViewUtils.getInstance().findLinearLayout(this, R.id.tabSelectLayout1);
		tabSelectLayout2 = ViewUtils.getInstance().findLinearLayout(this, R.id.tabSelectLayout2);
		tabSelectLayout3 = ViewUtils.getInstance().findLinearLayout(this, R.id.tabSelectLayout3);
		tabSelectLayout4 = ViewUtils.getInstance().findLinearLayout(this, R.id.tabSelectLayout4);
		
		dynamicBadge = ViewUtils.getInstance().findTextView(this, R.id.dynamicBadgeTextView);
		chatBadge = ViewUtils.getInstance().findTextView(this, R.id.chatBadgeTextView);
		
		rightButtonLayout = ViewUtils.getInstance().findLinearLayout(this, R.id.nav_rightButton_layout);
		leftButtonLayout = ViewUtils.getInstance().findLinearLayout(this, R.id.nav_leftButton_layout);
		filterButton = ViewUtils.getInstance().findButton(this, R.id.nav_leftButton);
		// Default label; onActivityResult replaces it with the chosen area for request 11111 and
		// puts 筛选 back when 全部 is chosen.
		filterButton.setText("筛选");
		
		cityButtonLayout = ViewUtils.getInstance().findLinearLayout(this, R.id.nav_cityButton_layout);
		
		cityButton = ViewUtils.getInstance().findButton(this, R.id.nav_cityButton);
		// Default label; request 22222 in onActivityResult swaps in the chosen city or restores 城市
		// for 全部.
		cityButton.setText("城市");
		
		pagerAdapter = new TabSharePagerAdapter(this, getSupportFragmentManager());
		
        viewPager = (ViewPager)findViewById(R.id.pager);
        viewPager.setAdapter(pagerAdapter);
        
        tabIndicator = (TabPageIndicator)findViewById(R.id.indicator);
        tabIndicator.setViewPager(viewPager);
        // Page swipes report through this listener, which is given the activity.
        tabIndicator.setOnPageChangeListener(new TabSharePageListener(this));
        
        viewPager.setVisibility(View.VISIBLE);
        // At this point both lists are still empty; the same pair of notifications runs again
        // below once columns and fragments are filled.
        pagerAdapter.notifyDataSetChanged();
        tabIndicator.notifyDataSetChanged();
        
        /** 广告区 */
    	blinkView = (AppsBlinkView) ViewUtils.getInstance().findView(this, R.id.binkView);
    	blinkView.initView();
    	blinkView.setSizes(new int[] { DensityUtils.dpToPx(this, 100.0f), DensityUtils.dpToPx(this, 100.0f) }, 
    			new int[] { DensityUtils.dpToPx(this, 30.0f), DensityUtils.dpToPx(this, 30.0f) });
    	blinkView.startBlink();
    	blinkView.startBlink();
        
        blinkLayout = ViewUtils.getInstance().findRelativeLayout(this, R.id.blinkLayout);
        // Taps anywhere on the advert layout go to AdvClickListener rather than to the blink view.
        blinkLayout.setOnClickListener(new AdvClickListener(this));

    	// One listener instance serves four tabs and three nav layouts; onClick receives the
    	// tapped view, which is how the cases can be told apart.
    	TabShareClickListener listener = new TabShareClickListener(this);
        tabLayout1.setOnClickListener(listener);
        tabLayout2.setOnClickListener(listener);
        tabLayout3.setOnClickListener(listener);
        tabLayout4.setOnClickListener(listener);
        rightButtonLayout.setOnClickListener(listener);
        leftButtonLayout.setOnClickListener(listener);
        cityButtonLayout.setOnClickListener(listener);
        
        AppsArticle dynamicColumn = (new AppsArticle());
        dynamicColumn.setColumnName("动态");
        AppsArticle partnerColumn = (new AppsArticle());
        partnerColumn.setColumnName("找伙伴");
        
        articleColumns.add(dynamicColumn);
        articleColumns.add(partnerColumn);
        
        // Fragments 0 and 1 are always present; onActivityResult casts index 0 to
        // CMDynamicFragment and index 1 to CMTieListFragment.
        CMDynamicFragment dynamicFragment = new CMDynamicFragment();
        CMTieListFragment tieListFragment = new CMTieListFragment();
        tieListFragment.tabsVisible = false;
        fragments.add(dynamicFragment);
        fragments.add(tieListFragment);
        
        // Both flags are read as strings and tested against "1"; selectTab reads them again on
        // every call.
        String showMediaTab = (String)PrefsUtil.getPref(this, "showMediaTab", "", 5);
		String showActivityTab = (String)PrefsUtil.getPref(this, "showActivityTab", "", 5);
        
        // Four cases: media only appends 头条 at index 2 and shows tab 3; activity only appends 活动
        // at index 2 and shows tab 4; both append 头条 at 2 and 活动 at 3; neither leaves two pages
        // and hides tabs 3 and 4.
        if(AppUtils.isEqualTrimmed(showMediaTab, "1") && !AppUtils.isEqualTrimmed(showActivityTab, "1")){
        	AppsArticle newsColumn = (new AppsArticle());
            newsColumn.setColumnName("头条");
            articleColumns.add(newsColumn);
            
            CMMediaNewsListFragment newsListFragment = new CMMediaNewsListFragment();
            fragments.add(newsListFragment);
            
            tabLayout3.setVisibility(View.VISIBLE);
            tabLayout4.setVisibility(View.GONE);
        }else if(!AppUtils.isEqualTrimmed(showMediaTab, "1") && AppUtils.isEqualTrimmed(showActivityTab, "1")){
        	AppsArticle activityColumn = (new AppsArticle());
            activityColumn.setColumnName("活动");
            articleColumns.add(activityColumn);
            
            CMActivityTabListFragment activityFragment = new CMActivityTabListFragment();
            fragments.add(activityFragment);
            
            tabLayout3.setVisibility(View.GONE);
            tabLayout4.setVisibility(View.VISIBLE);
        }else if(AppUtils.isEqualTrimmed(showMediaTab, "1") && AppUtils.isEqualTrimmed(showActivityTab, "1")){
        	AppsArticle newsColumn = (new AppsArticle());
            newsColumn.setColumnName("头条");
            articleColumns.add(newsColumn);
            
        	AppsArticle activityColumn = (new AppsArticle());
            activityColumn.setColumnName("活动");
            articleColumns.add(activityColumn);
            
            CMMediaNewsListFragment newsListFragment = new CMMediaNewsListFragment();
            fragments.add(newsListFragment);
            
            CMActivityTabListFragment activityFragment = new CMActivityTabListFragment();
            fragments.add(activityFragment);
            
            tabLayout3.setVisibility(View.VISIBLE);
            tabLayout4.setVisibility(View.VISIBLE);
        }else{
        	tabLayout3.setVisibility(View.GONE);
            tabLayout4.setVisibility(View.GONE);
        }
        // A limit of 4 keeps up to four pages on each side attached, so with at most four pages
        // every fragment stays alive and onLoadFinish calls reach a live fragment.
        viewPager.setOffscreenPageLimit(4);
		
		viewPager.setVisibility(View.VISIBLE);
        pagerAdapter.notifyDataSetChanged();
        tabIndicator.notifyDataSetChanged();
        
        // Runs only after the lists are final, because selectTab indexes into fragments.
        selectTab(currentTab);
        registerReceivers(true);
        
        // appContext is static, as onDestroy shows, so only the newest activity instance is held.
        ArticleManager.getInstance(this).appContext = this;
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		/** 反向注册广播 */
		registerReceivers(false);
		// Cleared only if it still points here, so a newer instance that has already replaced it
		// keeps its reference.
		if (ArticleManager.appContext == this) {
			ArticleManager.appContext = null;
		}
	}
	
	@Override
	public void onPause() {
	    super.onPause();
	    // Ends the Umeng page started in onResume or onReady; each start needs a matching end.
	    MobclickAgent.onPageEnd("CMTabShareActivity");
		MobclickAgent.onPause(this);
	}
	
	@Override
	public void onResume() {
	    super.onResume();
	    MobclickAgent.onPageStart("CMTabShareActivity");
	    MobclickAgent.onResume(this);
	    // Badges and tab state are reapplied on every resume, because the right-button choice in
	    // selectTab depends on login state that may have changed on another screen.
	    refreshChatBadge();
	    refreshDynamicBadge();
	    selectTab(currentTab);
    }
	
	@Override
	public final void onReady() {
		// Repeats the onResume steps for the base class's own ready callback; onSuspend below
		// mirrors onPause the same way.
		super.onReady();
		MobclickAgent.onPageStart("CMTabShareActivity");
	    MobclickAgent.onResume(this);
		refreshChatBadge();
	    refreshDynamicBadge();
	    selectTab(currentTab);
	}
	
	public final void selectTab(int type){
		// Flags are re-read here, so a preference changed after onCreate changes the pager index
		// chosen, while the fragment list built in onCreate stays the same.
		String showMediaTab = (String)PrefsUtil.getPref(this, "showMediaTab", "", 5);
		String showActivityTab = (String)PrefsUtil.getPref(this, "showActivityTab", "", 5);
		
		// Pager indexes for header positions 2 and 3: with both flags set they are 2 and 3; with
		// one flag both are 2, because the single optional page sits at index 2; with neither both
		// stay 1.
		int selectFragmentIndex = 1;
		int selectFragmentIndex2 = 1;
		if(AppUtils.isEqualTrimmed(showMediaTab, "1") && !AppUtils.isEqualTrimmed(showActivityTab, "1")){
			selectFragmentIndex = 2;
			selectFragmentIndex2 = 2;
		}else if(!AppUtils.isEqualTrimmed(showMediaTab, "1") && AppUtils.isEqualTrimmed(showActivityTab, "1")){
			selectFragmentIndex = 2;
			selectFragmentIndex2 = 2;
		}else if(AppUtils.isEqualTrimmed(showMediaTab, "1") && AppUtils.isEqualTrimmed(showActivityTab, "1")){
			selectFragmentIndex = 2;
			selectFragmentIndex2 = 3;
		}
		
		switch (type) {
		case 0:
			tabTitle1.setTextColor(getResources().getColor(R.color.color_red));
			tabTitle2.setTextColor(getResources().getColor(R.color.darkGray));
			tabTitle3.setTextColor(getResources().getColor(R.color.darkGray));
			tabTitle4.setTextColor(getResources().getColor(R.color.darkGray));
			tabIndicator.setCurrentItem(0);
			
			// Only this case passes true, so the advert area can appear only on the first tab;
			// every other case hides it.
			setLogoutReceiverEnabled(true);
			tabSelectLayout1.setVisibility(View.VISIBLE);
			tabSelectLayout2.setVisibility(View.GONE);
			tabSelectLayout3.setVisibility(View.GONE);
			tabSelectLayout4.setVisibility(View.GONE);
			
			setRightButtonVisible(false);
			setLeftButtonVisible(true);
			hideCityButtonLayout(true);
			
			// Exceptions from the fragment are logged and do not undo the header changes made
			// above.
			try {
				((CMRootFragment) fragments.get(0)).onLoadFinish();
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case 1:
			tabTitle1.setTextColor(getResources().getColor(R.color.darkGray));
			tabTitle2.setTextColor(getResources().getColor(R.color.color_red));
			tabTitle3.setTextColor(getResources().getColor(R.color.darkGray));
			tabTitle4.setTextColor(getResources().getColor(R.color.darkGray));
			tabIndicator.setCurrentItem(1);
			
			setLogoutReceiverEnabled(false);
			tabSelectLayout1.setVisibility(View.GONE);
			tabSelectLayout2.setVisibility(View.VISIBLE);
			tabSelectLayout3.setVisibility(View.GONE);
			tabSelectLayout4.setVisibility(View.GONE);
			// Right button: logged in with member type other than "2" shows it; type "2" or logged
			// out hides it.
			if(LoginSession.isLoggedIn(this)){
				if(AppUtils.isEqualTrimmed(LoginSession.getCurrentMemberType(this), "2")){
					setRightButtonVisible(false);
				}else{
					setRightButtonVisible(true);
				}
			}else{
				setRightButtonVisible(false);
			}
			setLeftButtonVisible(true);
			hideCityButtonLayout(false);
			
			try {
				((CMRootFragment) fragments.get(1)).onLoadFinish();
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		// Header position 2 maps to tab 3 (头条) or tab 4 (活动), depending on which flag is set. With
		// only the activity flag, tab 4 is highlighted and the pager moves to item 2. With neither
		// flag, no branch matches and the header is left unchanged.
		case 2:
			if(AppUtils.isEqualTrimmed(showMediaTab, "1") && !AppUtils.isEqualTrimmed(showActivityTab, "1")){
				tabTitle1.setTextColor(getResources().getColor(R.color.darkGray));
				tabTitle2.setTextColor(getResources().getColor(R.color.darkGray));
				tabTitle3.setTextColor(getResources().getColor(R.color.color_red));
				tabTitle4.setTextColor(getResources().getColor(R.color.darkGray));
				tabIndicator.setCurrentItem(selectFragmentIndex);
				
				setLogoutReceiverEnabled(false);
				tabSelectLayout1.setVisibility(View.GONE);
				tabSelectLayout2.setVisibility(View.GONE);
				tabSelectLayout3.setVisibility(View.VISIBLE);
				tabSelectLayout4.setVisibility(View.GONE);
				
				setRightButtonVisible(true);
				setLeftButtonVisible(true);
				hideCityButtonLayout(true);
			}else if(!AppUtils.isEqualTrimmed(showMediaTab, "1") && AppUtils.isEqualTrimmed(showActivityTab, "1")){
				tabTitle1.setTextColor(getResources().getColor(R.color.darkGray));
				tabTitle2.setTextColor(getResources().getColor(R.color.darkGray));
				tabTitle3.setTextColor(getResources().getColor(R.color.darkGray));
				tabTitle4.setTextColor(getResources().getColor(R.color.color_red));
				tabIndicator.setCurrentItem(selectFragmentIndex2);
				
				setLogoutReceiverEnabled(false);
				tabSelectLayout1.setVisibility(View.GONE);
				tabSelectLayout2.setVisibility(View.GONE);
				tabSelectLayout3.setVisibility(View.GONE);
				tabSelectLayout4.setVisibility(View.VISIBLE);
				
				setRightButtonVisible(false);
				setLeftButtonVisible(false);
				hideCityButtonLayout(true);
			}else if(AppUtils.isEqualTrimmed(showMediaTab, "1") && AppUtils.isEqualTrimmed(showActivityTab, "1")){
				tabTitle1.setTextColor(getResources().getColor(R.color.darkGray));
				tabTitle2.setTextColor(getResources().getColor(R.color.darkGray));
				tabTitle3.setTextColor(getResources().getColor(R.color.color_red));
				tabTitle4.setTextColor(getResources().getColor(R.color.darkGray));
				tabIndicator.setCurrentItem(selectFragmentIndex);
				
				setLogoutReceiverEnabled(false);
				tabSelectLayout1.setVisibility(View.GONE);
				tabSelectLayout2.setVisibility(View.GONE);
				tabSelectLayout3.setVisibility(View.VISIBLE);
				tabSelectLayout4.setVisibility(View.GONE);
				
				setRightButtonVisible(true);
				setLeftButtonVisible(true);
				hideCityButtonLayout(true);
			}
			
			// With neither flag only two fragments exist, so get(2) throws and the catch logs it.
			try {
				((CMRootFragment) fragments.get(2)).onLoadFinish();
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case 3:
			tabTitle1.setTextColor(getResources().getColor(R.color.darkGray));
			tabTitle2.setTextColor(getResources().getColor(R.color.darkGray));
			tabTitle3.setTextColor(getResources().getColor(R.color.darkGray));
			tabTitle4.setTextColor(getResources().getColor(R.color.color_red));
			// Uses selectFragmentIndex2: item 3 when both flags are set, otherwise item 2.
			tabIndicator.setCurrentItem(selectFragmentIndex2);
			
			setLogoutReceiverEnabled(false);
			tabSelectLayout1.setVisibility(View.GONE);
			tabSelectLayout2.setVisibility(View.GONE);
			tabSelectLayout3.setVisibility(View.GONE);
			tabSelectLayout4.setVisibility(View.VISIBLE);
			
			setRightButtonVisible(false);
			setLeftButtonVisible(false);
			hideCityButtonLayout(false);
			// When only one optional tab exists the list has three entries, so get(3) throws and
			// is logged; only the header state changes.
			try {
				((CMRootFragment) fragments.get(3)).onLoadFinish();
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		}
	}
	
	@Override
	public final void onSuspend() {
		super.onSuspend();
		MobclickAgent.onPageEnd("CMTabShareActivity");
		MobclickAgent.onPause(this);
	}
	
	/** 控制广告区显示 */
	public final void setLogoutReceiverEnabled(boolean enabled){
		// VISIBLE needs every condition: enabled, blinkEnabled true, an ArticleManager entry found
		// for appCode09, a logged-in user, and currentTab 0. For example, with blinkEnabled false
		// the first test sets GONE whatever else holds.
		int advVisible = View.GONE;
		if (enabled) {
			advVisible = View.VISIBLE;
			if (!((this.blinkEnabled) && ((ArticleManager.getInstance(getApplicationContext()).findByKey(Constants.appCode09) != null)))){
				advVisible = View.GONE;
			}
			if ((this.blinkEnabled) && (!LoginSession.isLoggedIn(getApplicationContext()))) {
				advVisible = View.GONE;
			}
			if ((advVisible == View.VISIBLE) && (this.currentTab != 0)) {
				advVisible = View.GONE;
			}
			// blinkShown makes countAdvert run at most once per activity instance, on the first
			// time the advert is actually shown.
			if ((advVisible == View.VISIBLE) && (!this.blinkShown)){
				this.blinkShown = true;
				ArticleManager.getInstance(getApplicationContext()).countAdvert(Constants.appCode09, Constants.zeroCode, 0);
			}
			blinkLayout.setVisibility(advVisible);
		}else {
			// A disabled call hides the area without running any of the checks.
			blinkLayout.setVisibility(View.GONE);
		}
	}
	
	public final void refreshChatBadge(){
		// The key combines the current member id with "_GroupBadge", and the default is 0.
		int realNoReadCount = (Integer)PrefsUtil.getPref(this,LoginSession.getCurrentMemberId(this)+"_GroupBadge",Integer.valueOf(0), 1);
		LoginSession.isLoggedIn(this);
		chatBadge.setText(Integer.toString(0));
		chatBadge.setVisibility(View.INVISIBLE);
	}
	
	/**
	 * verify false skips the profile check; request 1111 returns through onActivityResult, which
	 * restarts loading on fragment 0.
	 */
	public final void publishDynamic(boolean verify){
		if(!verify || ArticleManager.getInstance(this).checkInfoOrPrompt("完善资料后才能发布动态哦")){
			Intent intent = new Intent(this, CMDynamicPublishActivity.class);
			startActivityForResult(intent, 1111);
		}
	}
	
	public final void refreshDynamicBadge(){
		// Logged-out users always get 0. Counts above 99 are clamped, so 150 displays "99". A
		// count of 0 or less hides the badge but still sets its text.
		int noReadCount = ArticleManager.getInstance(this).getPendingCount();
		if(!LoginSession.isLoggedIn(this)){
			noReadCount = 0;
		}
		
		if (noReadCount > 99) {
			noReadCount = 99;
		}

		dynamicBadge.setText(Integer.toString(noReadCount));
		if (noReadCount <= 0){
			dynamicBadge.setVisibility(View.INVISIBLE);
		}else{
			dynamicBadge.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * Request 1002 returns to onActivityResult, which calls onLoadFinished(true) on the tie list
	 * at index 1.
	 */
	public final void publishTie(boolean verify){
		if(!verify || ArticleManager.getInstance(this).checkInfoOrPrompt("完善资料后才能发布即时贴哦")){
			Intent intent = new Intent(this, CMTiePostActivity.class);
			startActivityForResult(intent, 1002);
		}
	}
	
	/**
	 * Unlike the two methods above, this always runs the profile check; request 1001 makes the
	 * last fragment refresh after a delay.
	 */
	public final void publishActivity(){
		if(ArticleManager.getInstance(this).checkInfoOrPrompt("完善资料后才能发布活动哦")){
			Intent intent = new Intent(this, CMSessionActivityEditingActivity.class);
			startActivityForResult(intent, 1001);
		}
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) { 
		// Any result other than RESULT_OK is dropped, including for codes that would otherwise be
		// forwarded to a fragment. Codes matched by none of the branches below go to the tie list
		// fragment.
		if(resultCode != RESULT_OK){
			return;
		}
		if(requestCode == 1111){
			((CMDynamicFragment)fragments.get(0)).onLoadStart();
		}else if(requestCode == 2222){
			// 2222 opens the publish screen again under request 1111, so its result then reloads
			// fragment 0.
			Intent intent = new Intent(this, CMDynamicPublishActivity.class);
			startActivityForResult(intent, 1111);
		}else if(requestCode == 1000){
			((CMDynamicFragment)fragments.get(0)).onActivityResult(requestCode, resultCode, data);
		}else if(requestCode == 1001){
			((CMActivityTabListFragment)fragments.get(fragments.size() - 1)).refreshAfterDelay(true, false);
		}else if(requestCode == 1002){
			((CMTieListFragment)fragments.get(1)).onLoadFinished(true);
		}else if(requestCode == 11111){
			// The activity fragment is appended last whenever the activity flag is set, so size()
			// - 1 finds it.
			CMActivityTabListFragment fragment = (CMActivityTabListFragment)fragments.get(fragments.size() - 1);
			// 全部 becomes an empty area string and the button goes back to 筛选; any other value
			// becomes both the button label and the fragment's area filter.
			String valueStr = data.getExtras().getString("valueStr");
			if(AppUtils.isEqualTrimmed(valueStr, "全部")){
				valueStr = "";
				filterButton.setText("筛选");
			}else{
				filterButton.setText(valueStr);
			}
			fragment.area = valueStr;
			fragment.refreshAfterDelay(true, true);
		}else if(requestCode == 22222){
			// Unlike request 11111, the chosen value is not stored here; the original Intent is
			// handed to the tie list fragment, and only the button label changes.
			CMTieListFragment fragment = (CMTieListFragment)fragments.get(1);
			String valueStr = data.getExtras().getString("valueStr");
			if(AppUtils.isEqualTrimmed(valueStr, "全部")){
				cityButton.setText("城市");
			}else{
				cityButton.setText(valueStr);
			}
			
			fragment.onActivityResult(requestCode, resultCode, data);
		}else{
			((CMTieListFragment)fragments.get(1)).onActivityResult(requestCode, resultCode, data);
		}
		
		
	}
	
	/**
	 * When false, setLogoutReceiverEnabled always hides the advert area.
	 */
	boolean blinkEnabled = true;

	/**
	 * Set the first time the advert is shown, so the advert is counted only once.
	 */
	boolean blinkShown = false;
	
	/**
	 * A single instance, given the activity, receives all ten actions registered below.
	 */
	private BroadcastReceiver receiver = new TabShareReceiver(this);
	
	private void registerReceivers(boolean isRegister) {
		try {
			if (isRegister) {
				// Each action gets its own IntentFilter, but all ten registrations share one
				// receiver.
				IntentFilter filter = new IntentFilter();
				filter.addAction("RECEIVE_LOGOUT_NOTIFICATION");
				this.registerReceiver(receiver, filter);

				filter = new IntentFilter();
				filter.addAction("RECEIVE_LOGIN_NOTIFICATION");
				this.registerReceiver(receiver, filter);
				
				filter = new IntentFilter();
				filter.addAction("RECEIVE_DYNAMIC_OPERATION_NOTIFICATION");
				this.registerReceiver(receiver, filter);
				
				filter = new IntentFilter();
				filter.addAction("RECEIVE_GROUP_REFRESH_BADGE_NOTIFICATION");
				this.registerReceiver(receiver, filter);
				
				filter = new IntentFilter();
				filter.addAction("RECEIVE_WILL_POST_DYNAMIC");
				this.registerReceiver(receiver, filter);
				
				filter = new IntentFilter();
				filter.addAction("RECEIVE_WILL_POST_TIE");
				this.registerReceiver(receiver, filter);
				
				filter = new IntentFilter();
				filter.addAction("RECEIVE_HIDDEN_BLINK_LAYOUT");
				this.registerReceiver(receiver, filter);
				
				filter = new IntentFilter();
				filter.addAction("RECEIVE_REFRESH_BLINK_LAYOUT");
				this.registerReceiver(receiver, filter);
				
				filter = new IntentFilter();
				filter.addAction("RECEIVE_CHECK_VERSION");
				this.registerReceiver(receiver, filter);
				
				filter = new IntentFilter();
				filter.addAction("RECEIVE_CHOOSE_ACTIVITY_TAB");
				this.registerReceiver(receiver, filter);
				
			}else{
				// One unregister call removes that receiver from every filter it was registered
				// with.
				this.unregisterReceiver(receiver);
			}
		} catch (Exception e) {
			// Exceptions are logged and swallowed; for example, unregistering a receiver that was
			// never registered throws IllegalArgumentException, and it stops here.
			e.printStackTrace();
		}
	}
}
