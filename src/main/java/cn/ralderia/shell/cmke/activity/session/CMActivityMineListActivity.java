/*
 * Hosts one or two CMActivityListFragment pages in a ViewPager with a TabPageIndicator and two
 * custom tab views. Intent extras decide between viewing another member and viewing the current
 * user. For another member, a single apply-list page is shown for the passed id and the tab row is
 * hidden. For the current user, an apply-list page and a publish page are both shown for the
 * logged-in member. currentTab drives updateTabStyle, which also sets the right nav button label;
 * onClick branches on that label. columns and fragments are filled after the pager adapter is
 * attached, so the adapter and indicator are notified again afterwards.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.app.Activity;
import android.content.Intent;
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
import cn.ralderia.shell.cmke.activity.resource.CMActivityListActivity;
import cn.ralderia.shell.cmke.data.ArticleManager;
import cn.ralderia.shell.cmke.data.LoginSession;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.DensityUtils;
import cn.ralderia.shell.cmke.util.ViewUtils;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import com.viewpagerindicator.TabPageIndicator;

import java.util.ArrayList;
import java.util.List;

public class CMActivityMineListActivity extends CMRootFragmentActivity implements View.OnClickListener {
	/**
	 * Holds AppsArticle objects that carry only a column name, index-aligned with fragments.
	 */
	List columns = new ArrayList();
	List fragments = new ArrayList();

	// 当前展开的Tab
	int currentTab = 0;

	TabPageIndicator tabIndicator = null;

	// 数据Pager以及其适配器

	private ViewPager viewPager = null;
	private FragmentPagerAdapter pagerAdapter = null;
	
	private View rightNavView = null;
	
	boolean fromMe = false;
	private boolean isOtherUser = false;
    private String otherMemberId = "";
	
	private LinearLayout tabLayout = null;
	RelativeLayout joinedTab = null;
	RelativeLayout publishedTab =null;
	
	TextView joinedTabText = null;
	TextView publishedTabText = null;

	/**
	 * Swaps the highlighted background and text color between the two tab labels, leaving both
	 * paddings the same. It then moves the indicator to currentTab. When fromMe is set, it
	 * relabels the right button, which is the text onClick inspects.
	 */
	public final void updateTabStyle() {
		// 根据当前Tab切换样式
		switch (currentTab) {
			case 0:

				//设置背景
				joinedTabText.setBackgroundResource(R.drawable.apps_base_bottom_red_border_shape);
				publishedTabText.setBackgroundResource(R.drawable.apps_base_bottom_red_border_shape2);
				
				joinedTabText.setTextColor(getResources().getColor(R.color.color_red));
				publishedTabText.setTextColor(getResources().getColor(R.color.darkGray));
				
				joinedTabText.setPadding(0, DensityUtils.dpToPx(getApplicationContext(), 5.0F), 0, DensityUtils.dpToPx(getApplicationContext(), 5.0F));
				publishedTabText.setPadding(0, DensityUtils.dpToPx(getApplicationContext(), 5.0F), 0, DensityUtils.dpToPx(getApplicationContext(), 5.0F));

				//右上角按钮显示控制
				tabIndicator.setCurrentItem(currentTab);
				if(fromMe){
					setRightButton(false,"参加",this);
				}
				break;
			case 1:
				//设置背景
				joinedTabText.setBackgroundResource(R.drawable.apps_base_bottom_red_border_shape2);
				publishedTabText.setBackgroundResource(R.drawable.apps_base_bottom_red_border_shape);
		
				joinedTabText.setTextColor(getResources().getColor(R.color.darkGray));
				publishedTabText.setTextColor(getResources().getColor(R.color.color_red));
				
				joinedTabText.setPadding(0, DensityUtils.dpToPx(getApplicationContext(), 5.0F), 0, DensityUtils.dpToPx(getApplicationContext(), 5.0F));
				publishedTabText.setPadding(0, DensityUtils.dpToPx(getApplicationContext(), 5.0F), 0, DensityUtils.dpToPx(getApplicationContext(), 5.0F));

				//右上角按钮显示控制
				tabIndicator.setCurrentItem(currentTab);
				if(fromMe){
					setRightButton(false,"发布",this);
				}
				break;
		}
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// 加载Layout资源
		setContentView(R.layout.activity_session_activity_mine_list);
		

		// Each extra is read only if present, and the casts assume a Boolean or String was put
		// under that key.
		if (this.getIntent().getExtras() != null){

			if (this.getIntent().getExtras().get("isSomeOne") != null) {
				isOtherUser = (Boolean) this.getIntent().getExtras().get("isSomeOne");
			}
            if (this.getIntent().getExtras().get("fromMe") != null) {
                fromMe = (Boolean) this.getIntent().getExtras().get("fromMe");
            }
            if (this.getIntent().getExtras().get("someOneMemberId") != null) {
                otherMemberId = (String) this.getIntent().getExtras().get("someOneMemberId");
            }
		}

            this.setBackButtonVisible(false);                                          //设置不显示返回按钮

		//设置内容
		this.setTitle(isOtherUser?"Ta的活动":"我的活动");
		
		//设置右侧按钮
		if(isOtherUser)
		{
			rightNavView = this.setRightButton(true,"发布",this);
		}else {
			rightNavView = this.setRightButton(false, "发布", this);
		}
		
		tabLayout = ViewUtils.getInstance().findLinearLayout(this, R.id.tabLayout);
		joinedTab = ViewUtils.getInstance().findRelativeLayout(this, R.id.tabLayout1);
		publishedTab = ViewUtils.getInstance().findRelativeLayout(this, R.id.tabLayout2);
		
		joinedTabText = ViewUtils.getInstance().findTextView(this, R.id.tabLayout1TextView);
		publishedTabText = ViewUtils.getInstance().findTextView(this, R.id.tabLayout2TextView);
		

		// Created while columns and fragments are still empty; they are filled further down.
		pagerAdapter = new MineListPagerAdapter(this, this
				.getSupportFragmentManager());

		viewPager = (ViewPager) findViewById(R.id.pager);
		viewPager.setAdapter(pagerAdapter);

		// 获得ViewPagerIndicator
		tabIndicator = (TabPageIndicator) findViewById(R.id.indicator);
		tabIndicator.setViewPager(viewPager);
		tabIndicator
				.setOnPageChangeListener(new MineListPageListener(
						this));

		// 加载列表的数据
		viewPager.setVisibility(View.VISIBLE);
		pagerAdapter.notifyDataSetChanged();
		tabIndicator.notifyDataSetChanged();
		// There is only one page for another member, so the tab row is hidden.
		if (isOtherUser)
		{
			tabLayout.setVisibility(View.GONE);
		}
		else
		{
			tabLayout.setVisibility(View.VISIBLE);
		}
			
		// One listener instance serves both tab views.
		TabSwitchClickListener tabListener = new TabSwitchClickListener(this);
		joinedTab.setOnClickListener(tabListener);
		publishedTab.setOnClickListener(tabListener);
		
		// 加载列表的数据

		if (isOtherUser) {
            // Other user: a single fragment with publishMode false and isApplyList true. memberId
            // comes from the extras and stays empty when none was passed.
            AppsArticle article = new AppsArticle();
            article.setColumnName("我报名的");
            this.columns.add(article);

            CMActivityListFragment fragment = new CMActivityListFragment();
            fragment.setPublishMode(false);
            fragment.isApplyList = true;
            fragment.fromMe = this.fromMe;
            fragment.memberId = otherMemberId;
            this.fragments.add(fragment);
        } else {
            AppsArticle article = new AppsArticle();
            article.setColumnName("我报名的");
            AppsArticle article2 = new AppsArticle();
            article2.setColumnName("我发布的");
            this.columns.add(article);
            this.columns.add(article2);


            // Both fragments are configured before their views exist, so setPublishMode only
            // stores the flag and skips the null adapter and button.
            CMActivityListFragment fragment = new CMActivityListFragment();
            CMActivityListFragment fragment2 = new CMActivityListFragment();

            //加载第一个，我参与的
            fragment.setPublishMode(false);
            // With publishMode false and isApplyList true, this page loads from listByApply.htm
            // for the logged-in member.
            fragment.isApplyList = true;
            fragment.fromMe = this.fromMe;
            fragment.memberId = LoginSession.getCurrentMemberId(this);
            //加载第二个，我发布的
            fragment2.setPublishMode(true);
            fragment2.fromMe = this.fromMe;
            fragment2.memberId = LoginSession.getCurrentMemberId(this);
            // This order puts the published page at index 1, which onActivityResult relies on.
            this.fragments.add(fragment);
            this.fragments.add(fragment2);

        }

		// 加载列表的数据
		viewPager.setVisibility(View.VISIBLE);
		// The second notify lets the pager and indicator pick up the pages just added.
		pagerAdapter.notifyDataSetChanged();
		tabIndicator.notifyDataSetChanged();
		
		// Applies the styling for the initial tab, 0.
		updateTabStyle();


	}



	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request code 1111 matches the editor launch in onClick. A successful return reloads the
		// published page at index 1.
		if (resultCode == Activity.RESULT_OK)
		{
			//活动发布返回时，刷新数据
			if(requestCode == 1111)
			{
				((CMActivityListFragment)this.fragments.get(1)).refresh();
			}
		
		}
	}
	
	@Override
	public void onClick(View view) {
		AppUtils.disableViewTemporarily(view);


		// Branches on the button's current text rather than on currentTab. Without fromMe the
		// label stays as set in onCreate, so the editor path is taken.
		if (view == rightNavView) {
			if (AppUtils.isEqualTrimmed(((Button) rightNavView.findViewById(R.id.nav_rightButton)).getText().toString(),
					"参加")){
				CMRootFragmentActivity act = (CMRootFragmentActivity)this;
				Intent intent = new Intent(act,CMActivityListActivity.class);
				intent.putExtra("title", "线下活动");
				act.startActivity(intent);
			}
            else {
				// When the profile check returns false, nothing further happens here and the
				// editor is not opened.
				if (ArticleManager.getInstance(this).checkInfoOrPrompt("完善资料后才能发布活动哦") == false) {

				}else {
					CMRootFragmentActivity act = (CMRootFragmentActivity) this;
					Intent intent = new Intent(act, CMSessionActivityEditingActivity.class);
					act.startActivityForResult(intent, 1111);
				}
			}
		}

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
	}


}
