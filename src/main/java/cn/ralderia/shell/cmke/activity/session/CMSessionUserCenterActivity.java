/*
 * Hosts the user-center screen: a ViewPager fed by UserCenterPagerAdapter, with a TabPageIndicator
 * and three labels, 我, 聊天 and 通知. The starting tab index comes from the Integer extra "type" and
 * defaults to 0. onCreate binds the views and attaches the adapter and UserCenterPageListener. It
 * then fills articles with the three column names. Last, it calls updateTabColors, which marks the
 * current tab's label red, greys the other two and moves the indicator to that index.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.os.Bundle;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralderia.shell.cmke.CMRootFragmentActivity;
import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.util.ViewUtils;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import com.viewpagerindicator.TabPageIndicator;

import java.util.ArrayList;
import java.util.List;

//用户中心(我、聊天、通知。三个关联关系)
public class CMSessionUserCenterActivity extends CMRootFragmentActivity{

	List articles = new ArrayList();

	//显示关键元素
	private RelativeLayout meLayout,chatLayout,infoLayout;
	private TextView meTextView,chatTextView,informTextView;
	private TabPageIndicator tabIndicator;
	private FragmentPagerAdapter pagerAdapter;
	private ViewPager viewPager;
	List columnList = new ArrayList();
	/** The pages the pager shows, one per entry of columnList. */
	List fragmentList = new ArrayList();
	/**
	 * Index of the selected tab: 0, 1 and 2 map to the 我, 聊天 and 通知 labels, and updateTabColors
	 * ignores any other value.
	 */
	int currentTab = 0;
	

	/**
	 * Colours exactly one label red and the other two dark gray, then points the indicator at the
	 * same index. It reads tabIndicator and the three TextViews, so it must only run after
	 * onCreate has assigned them.
	 */
	final void updateTabColors() {
		switch (currentTab) {
		case 0:
			meTextView.setTextColor(getResources().getColor(R.color.color_default_red));
			chatTextView.setTextColor(getResources().getColor(R.color.color_default_darkgray));
			informTextView.setTextColor(getResources().getColor(R.color.color_default_darkgray));
			tabIndicator.setCurrentItem(0);
			break;
		case 1:
			meTextView.setTextColor(getResources().getColor(R.color.color_default_darkgray));
			chatTextView.setTextColor(getResources().getColor(R.color.color_default_red));
			informTextView.setTextColor(getResources().getColor(R.color.color_default_darkgray));
			tabIndicator.setCurrentItem(1);
			break;
		case 2:
			meTextView.setTextColor(getResources().getColor(R.color.color_default_darkgray));
			chatTextView.setTextColor(getResources().getColor(R.color.color_default_darkgray));
			informTextView.setTextColor(getResources().getColor(R.color.color_default_red));
			tabIndicator.setCurrentItem(2);
			break; 
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_session_user_center);
		
		//判断传递过来的类型
		if(getIntent().getExtras() != null && getIntent().getExtras().get("type") != null){
			// The cast needs an Integer under "type": a launcher passing 2 opens on 通知, while a
			// String extra would throw ClassCastException.
			this.currentTab = (Integer) getIntent().getExtras().get("type");
		}
		
		//获取元素
		ViewUtils vu = ViewUtils.getInstance();
		meLayout = vu.findRelativeLayout(CMSessionUserCenterActivity.this, R.id.meLayout);
		vu = ViewUtils.getInstance();
		chatLayout = vu.findRelativeLayout(CMSessionUserCenterActivity.this, R.id.chatLayout);
		vu = ViewUtils.getInstance();
		infoLayout = vu.findRelativeLayout(CMSessionUserCenterActivity.this, R.id.infoLayout);
		vu = ViewUtils.getInstance();
		meTextView = vu.findTextView(CMSessionUserCenterActivity.this, R.id.meTextView);
		vu = ViewUtils.getInstance();
		chatTextView = vu.findTextView(CMSessionUserCenterActivity.this, R.id.chatTextView);
		vu = ViewUtils.getInstance();
		informTextView = vu.findTextView(CMSessionUserCenterActivity.this, R.id.informTextView);

		//调用中心
		pagerAdapter = new UserCenterPagerAdapter(CMSessionUserCenterActivity.this,
				getSupportFragmentManager());
		vu = ViewUtils.getInstance();
		viewPager = (ViewPager) vu.findView(CMSessionUserCenterActivity.this,
				R.id.pager);
		viewPager.setAdapter(pagerAdapter);
		tabIndicator = (TabPageIndicator) findViewById(R.id.indicator);
		tabIndicator.setViewPager(viewPager);
		tabIndicator.setOnPageChangeListener(new UserCenterPageListener(CMSessionUserCenterActivity.this));
		viewPager.setVisibility(View.VISIBLE);
		pagerAdapter.notifyDataSetChanged();
		tabIndicator.notifyDataSetChanged();
		
		
		AppsArticle meArticle = new AppsArticle();
		meArticle.setColumnName("我");
		AppsArticle chatArticle = new AppsArticle();
		chatArticle.setColumnName("聊天");
		AppsArticle informArticle = new AppsArticle();
		informArticle.setColumnName("通知");
		articles.add(meArticle);
		articles.add(chatArticle);
		articles.add(informArticle);
		viewPager.setVisibility(View.VISIBLE);
		// The adapter and indicator are notified once right after binding, and again here after
		// articles holds its three entries.
		pagerAdapter.notifyDataSetChanged();
		tabIndicator.notifyDataSetChanged();
				
		// Runs last so the indicator is already bound to the pager when setCurrentItem is called.
		updateTabColors();


		
		
	}
}
