/*
 * Hosts two list fragments in a ViewPager driven by a TabPageIndicator: creatorFragment on tab 0
 * and organizationFragment on tab 1. The isFromRoot extra chooses the base setup path and whether
 * the reside-menu button is bound on ready and on resume. TabClickListener and PageChangeListener
 * handle tab input, and switchTab brings the underlines, the indicator, the right-hand buttons and
 * the reside-menu view into line with currentTab. Filter screens report back through
 * onActivityResult: 222 for a category (opened by openCategoryFilter), 111 for a city, and 333,
 * which is forwarded to creatorFragment.
 */
package cn.ralderia.shell.cmke.activity.dynamic;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.ralderia.shell.cmke.CMRootFragmentActivity;
import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.data.ResideMenuManager;
import cn.ralderia.shell.cmke.filters.CMFilter2Activity;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.ViewUtils;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import com.viewpagerindicator.TabPageIndicator;

import java.util.ArrayList;
import java.util.List;

public class CMDynamicActivity2 extends CMRootFragmentActivity {
	private FragmentPagerAdapter pagerAdapter;
	private ViewPager viewPager;
	TabPageIndicator tabIndicator;
	
	/**
	 * Filled in onCreate in matching order, so index 0 pairs the first column with creatorFragment
	 * and index 1 the second column with organizationFragment.
	 */
	List categories = new ArrayList();
	List fragments = new ArrayList();
	
	RelativeLayout organizationLayout, creatorLayout;
	
	LinearLayout organizationLine, creatorLine;

	View creatorTab, organizationTab;
	
	/**
	 * Only 0 and 1 change anything in switchTab; any other value is ignored.
	 */
	int currentTab = 0;
	
	/**
	 * Created with the activity so openCategoryFilter and onActivityResult can reach their fields
	 * directly.
	 */
	CMDynamicCreatorListFragment creatorFragment = new CMDynamicCreatorListFragment();
	CMDynamicOrganizationListFragment organizationFragment = new CMDynamicOrganizationListFragment();
	
	/**
	 * Stays true when the intent has no isFromRoot extra.
	 */
	private boolean isFromRoot = true;
	
	@Override
	public final void onReady() {
		super.onReady();
		if (isFromRoot) {
			ResideMenuManager.getInstance().bindMenuButton(ViewUtils.getInstance().findView(this, R.id.containerRootLayout));
		}
	}
	
	@Override
	public final void onResumeExtra() {
		super.onResumeExtra();
	
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Bundle extras = this.getIntent().getExtras();
		if (extras !=	null && extras.get("isFromRoot") != null) {
			isFromRoot = (Boolean)extras.get("isFromRoot");
		}
		// The base setup path depends on isFromRoot, and the back button's visibility follows the
		// same flag.
		if (isFromRoot) {
			super.onCreateBase(savedInstanceState);
		} else {
			super.onCreate(savedInstanceState);
		}
		setContentView(R.layout.activity_dynamic2);
		
		super.setTitle("动态墙");
		this.setBackButtonVisible(isFromRoot);
		
		creatorLayout = ViewUtils.getInstance().findRelativeLayout(this, R.id.chuangyeLayout);
		organizationLayout = ViewUtils.getInstance().findRelativeLayout(this, R.id.jiuyeLayout);
		creatorLine = ViewUtils.getInstance().findLinearLayout(this, R.id.lineChuangyeLayout);
		organizationLine = ViewUtils.getInstance().findLinearLayout(this, R.id.lineJiuyeLayout);
		
		creatorTab = ViewUtils.getInstance().findLinearLayout(this, R.id.nav_rightButton_layout1);
		organizationTab = ViewUtils.getInstance().findLinearLayout(this, R.id.nav_rightButton_layout2);
		
		allDynamicButton = ViewUtils.getInstance().findButton(this, R.id.nav_rightButton1);
		cityButton = ViewUtils.getInstance().findButton(this, R.id.nav_rightButton2);
		
		allDynamicButton.setText("全部动态");
		cityButton.setText("选择城市");
		
		this.pagerAdapter = new ColumnPagerAdapter(this, getSupportFragmentManager());

		this.viewPager = (ViewPager) findViewById(R.id.pager);

		viewPager.setAdapter(pagerAdapter);
		
		this.tabIndicator = (TabPageIndicator) findViewById(R.id.indicator);

		tabIndicator.setViewPager(viewPager);
		
		tabIndicator.setOnPageChangeListener(new PageChangeListener(this));
		
		viewPager.setVisibility(View.VISIBLE);
		pagerAdapter.notifyDataSetChanged();
		tabIndicator.notifyDataSetChanged();
		
		// One listener instance serves all four tab views.
		TabClickListener listener = new TabClickListener(this);
		creatorLayout.setOnClickListener(listener);
		organizationLayout.setOnClickListener(listener);
		creatorTab.setOnClickListener(listener);
		organizationTab.setOnClickListener(listener);
		
		AppsArticle category = new AppsArticle();
		category.setId("1");
		category.setColumnName("创友招募");
		
		AppsArticle internship = new AppsArticle();
		internship.setId("63");
		internship.setColumnName("创业组织");
		
		categories.add(category);
		categories.add(internship);
		
		fragments.add(creatorFragment);
		fragments.add(organizationFragment);
		
		// Notified again after both lists are filled, so the pager and indicator pick up the two
		// tabs.
		viewPager.setVisibility(View.VISIBLE);
		pagerAdapter.notifyDataSetChanged();
		tabIndicator.notifyDataSetChanged();
		
		// Applies the tab 0 state at startup.
		switchTab();
	}

	/**
	 * Builds two parallel lists from creatorFragment.extraItems, names and ids in the same order,
	 * so an index returned under code 222 maps straight back to extraItems. An empty extraItems
	 * gives two empty lists.
	 */
	public final void openCategoryFilter() {
		Intent intent = new Intent(this, CMFilter2Activity.class);
		intent.putExtra("filter", 1);
		intent.putExtra("title", "选择类型");
		
		ArrayList categoryArticles = new ArrayList();
		
		for (int i = 0; i < creatorFragment.extraItems.size(); i++) {
			AppsArticle category = (AppsArticle)creatorFragment.extraItems.get(i);
			categoryArticles.add(category.getColumnName());
		}
		
		ArrayList categoryArticleIds = new ArrayList();
		for (int i = 0; i < creatorFragment.extraItems.size(); i++) {
			AppsArticle category = (AppsArticle)creatorFragment.extraItems.get(i);
			categoryArticleIds.add(category.getId());
		}
		
		intent.putStringArrayListExtra("articleList", categoryArticles);
		intent.putStringArrayListExtra("articleIdList", categoryArticleIds);
		
		this.startActivityForResult(intent, 222);
	}
	
	private Button allDynamicButton;
	private Button cityButton;
	
	/**
	 * Tab 0 shows the creator underline and button, removes the organization button from the
	 * layout with GONE, and removes containerLayout from the reside menu. Tab 1 does the reverse
	 * and adds containerLayout.
	 */
	public final void switchTab() {
		switch (currentTab) {
		case 0:
			creatorLine.setVisibility(View.VISIBLE);
			organizationLine.setVisibility(View.INVISIBLE);
			tabIndicator.setCurrentItem(0);
			creatorTab.setVisibility(View.VISIBLE);
			organizationTab.setVisibility(View.GONE);
			
			ResideMenuManager.getInstance().removeView(ViewUtils.getInstance().findView(this, R.id.containerLayout));
			
			break;
		case 1:
			organizationLine.setVisibility(View.VISIBLE);
			creatorLine.setVisibility(View.INVISIBLE);
			tabIndicator.setCurrentItem(1);
			creatorTab.setVisibility(View.GONE);
			organizationTab.setVisibility(View.VISIBLE);
			
			ResideMenuManager.getInstance().addView(ViewUtils.getInstance().findView(this, R.id.containerLayout));
			
			break;
		default:
			break;
		}
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == Activity.RESULT_OK) {
			if (requestCode == 222) {
				String categoryName = data.getExtras().getString("key");
				int index = (Integer)data.getExtras().get("index");
				
				// Ignored when the chosen name already matches the button text after trimming. The
				// index is checked only against the list size before it is used to set the
				// fragment's filter and refresh.
				if (!AppUtils.isEqualTrimmed(categoryName, allDynamicButton.getText().toString())) {
					if (creatorFragment.extraItems.size() > index) {
						AppsArticle category = (AppsArticle)creatorFragment.extraItems.get(index);
						allDynamicButton.setText(categoryName);
						
						creatorFragment.columnFilter = category;
						creatorFragment.refreshList();
					}
				}
			} else if (requestCode == 111) {
				String area = data.getExtras().getString("valueStr");
				String selectedArea = "";
				// An empty result or the "全部" entry clears the area and puts the default label
				// back on the button. For example, "全部" gives an empty area and the "所在城市" label,
				// and nothing changes if the button already shows that label.
				if (!AppUtils.isNullOrEmpty(area) && !AppUtils.isEqualTrimmed(area, "全部")) {
					selectedArea = area;
				} else {
					area = "所在城市";
				}
				if (!AppUtils.isEqualTrimmed(cityButton.getText().toString(), area)) {
					cityButton.setText(area);
					this.organizationFragment.setArea(selectedArea);
				}
			} else if (requestCode == 333) {
				// Code 333 is handled by the creator fragment itself.
				creatorFragment.onActivityResult(requestCode, resultCode, data);
			}
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Rebinds the menu button on every resume, as onReady does, but only for the root entry.
		if (isFromRoot) {
			ResideMenuManager.getInstance().bindMenuButton(ViewUtils.getInstance().findView(this, R.id.containerRootLayout));
		}
	}
}
