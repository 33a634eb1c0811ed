/*
 * Shows a three-tab screen where each tab is a pager page backed by its own CMStudyFragment, with
 * custom tab layouts that each have an underline. onCreate reads an optional "type" extra into
 * currentTab, wires the pager adapter and TabPageIndicator, attaches one click listener to all
 * three tabs and the navigation right button, and then fills the column and fragment lists. The
 * adapter and indicator are notified again after the lists are filled. updateTabIndicatorLines
 * runs last so the underlines and the indicator start on currentTab.
 */
package cn.ralderia.shell.cmke.activity.news;

import android.os.Bundle;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.ralderia.shell.cmke.CMRootFragmentActivity;
import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.util.ViewUtils;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import com.viewpagerindicator.TabPageIndicator;

import java.util.ArrayList;
import java.util.List;

public class CMStudyArticleActivity extends CMRootFragmentActivity {

	TabPageIndicator tabIndicator;
	RelativeLayout chuangyeTab;
	RelativeLayout jiuyeTab;
	RelativeLayout anliTab;

	LinearLayout chuangyeIndicatorLine;
	LinearLayout jiuyeIndicatorLine;
	LinearLayout anliIndicatorLine;

	private ViewPager viewPager;
	private FragmentPagerAdapter pagerAdapter;

	/**
	 * Three column descriptors in tab order (index 0, 1, 2), kept parallel to fragmentList.
	 */
	List articleList = new ArrayList();
	/**
	 * Fragments in the same order as the tabs: index 0 has channel "study", 1 has "job" and 2 has
	 * "news".
	 */
	List fragmentList = new ArrayList();

	/**
	 * Selected tab index. It stays 0 unless the launching intent supplies "type".
	 */
	int currentTab = 0;
	int defaultTab = 1;

	@Override
	public final void onReady() {
		super.onReady();
	}

	@Override
	public final void onResumeExtra() {
		super.onResumeExtra();
	}

	/**
	 * Shows the underline of currentTab, hides the other two and moves the indicator to the same
	 * index. Any value outside 0 to 2 matches no case and changes nothing, so earlier visibility
	 * is kept.
	 */
	public final void updateTabIndicatorLines() {
		switch (currentTab) {
		case 0:
			chuangyeIndicatorLine.setVisibility(View.VISIBLE);
			jiuyeIndicatorLine.setVisibility(View.INVISIBLE);
			anliIndicatorLine.setVisibility(View.INVISIBLE);
			tabIndicator.setCurrentItem(0);
			break;

		case 1:
			jiuyeIndicatorLine.setVisibility(View.VISIBLE);
			chuangyeIndicatorLine.setVisibility(View.INVISIBLE);
			anliIndicatorLine.setVisibility(View.INVISIBLE);
			tabIndicator.setCurrentItem(1);
			break;

		case 2:
			anliIndicatorLine.setVisibility(View.VISIBLE);
			chuangyeIndicatorLine.setVisibility(View.INVISIBLE);
			jiuyeIndicatorLine.setVisibility(View.INVISIBLE);
			tabIndicator.setCurrentItem(2);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main_study_course);
		super.setTitle("创业大学");
		super.setBackButtonVisible(false);

		// Both checks are needed because getExtras() may be null. Bundle.getInt yields 0 when
		// "type" holds a non-int value, so such a value selects the first tab.
		if (getIntent().getExtras() != null
				&& getIntent().getExtras().get("type") != null) {
			this.currentTab = getIntent().getExtras().getInt("type");
		}

		this.chuangyeTab = ViewUtils.getInstance()
				.findRelativeLayout(this, R.id.chuangyeLayout);
		this.jiuyeTab = ViewUtils.getInstance().findRelativeLayout(this, R.id.jiuyeLayout);
		this.anliTab = ViewUtils.getInstance().findRelativeLayout(this, R.id.anliLayout);

		this.chuangyeIndicatorLine = ViewUtils.getInstance().findLinearLayout(this,
				R.id.lineChuangyeLayout);
		this.jiuyeIndicatorLine = ViewUtils.getInstance().findLinearLayout(this,
				R.id.lineJiuyeLayout);
		this.anliIndicatorLine = ViewUtils.getInstance().findLinearLayout(this,
				R.id.lineAnliLayout);

		// The adapter receives this activity, while fragmentList is still empty at this point, so
		// the pager is populated only by the later notifyDataSetChanged.
		this.pagerAdapter = new StudyPagerAdapter(this,
				getSupportFragmentManager());
		this.viewPager = (ViewPager) findViewById(R.id.pager);
		this.viewPager.setAdapter(pagerAdapter);

		this.tabIndicator = (TabPageIndicator) findViewById(R.id.indicator);
		// setViewPager must come before the page-change listener and notify calls so the indicator
		// tracks this pager.
		tabIndicator.setViewPager(viewPager);
		tabIndicator.setOnPageChangeListener(new StudyPageChangeListener(this));
		this.viewPager.setVisibility(View.VISIBLE);

		this.pagerAdapter.notifyDataSetChanged();
		
		tabIndicator.notifyDataSetChanged();

		RelativeLayout rightButtonLayout = ViewUtils.getInstance()
				.findRelativeLayout(this, R.id.nav_rightButton_layout);
		ImageView btnImageView = ViewUtils.getInstance().findImageView(this,
				R.id.rightImageView);
		// One shared listener handles the three tabs and the navigation right button, and it
		// receives that button's layout and image.
		StudyTabClickListener tabClickListener = new StudyTabClickListener(this,
				rightButtonLayout, btnImageView);

		chuangyeTab.setOnClickListener(tabClickListener);
		jiuyeTab.setOnClickListener(tabClickListener);
		anliTab.setOnClickListener(tabClickListener);
		rightButtonLayout.setOnClickListener(tabClickListener);
		
		
		// Each descriptor carries a column id and a display name. List order must match the
		// fragment order below.
		AppsArticle startupColumn = new AppsArticle();
		startupColumn.setId("37");
		startupColumn.setColumnName("创业攻略");
		
		AppsArticle careerColumn = new AppsArticle();
		careerColumn.setId("142");
		careerColumn.setColumnName("职业宝典");
		
		AppsArticle caseColumn = new AppsArticle();
		caseColumn.setId("121");
		caseColumn.setColumnName("案例资讯");
		
		this.articleList.add(startupColumn);
		this.articleList.add(careerColumn);
		this.articleList.add(caseColumn);
		
		CMStudyFragment newsFragment1 = new CMStudyFragment();

		CMStudyFragment newsFragment2 = new CMStudyFragment();

		CMStudyFragment newsFragment3 = new CMStudyFragment();

		// Replaces CMStudyFragment's default key of "news". Only the third fragment keeps the same
		// value.
		newsFragment1.setChannelKey("study");
		newsFragment2.setChannelKey("job");
		newsFragment3.setChannelKey("news");

		this.fragmentList.add(newsFragment1);
		this.fragmentList.add(newsFragment2);
		this.fragmentList.add(newsFragment3);
		// The fragments were added after setAdapter, so the adapter and indicator must be told to
		// rebuild their pages and tab titles.
		this.viewPager.setVisibility(View.VISIBLE);
		this.pagerAdapter.notifyDataSetChanged();
		
		tabIndicator.notifyDataSetChanged();

		// Runs after the indicator is bound, so setCurrentItem also moves the pager to the
		// requested tab.
		updateTabIndicatorLines();

	}
	
}
