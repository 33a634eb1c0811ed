/*
 * Hosts the chat screen: a ViewPager of three fragments tied to a TabPageIndicator, three
 * clickable tab layouts with underline strips, an unread blinker, and a right navigation button
 * that opens CMChatInteractListActivity. onCreate builds the views and attaches the adapter. It
 * then fills the tab descriptor and fragment lists and finally calls selectTab for currentTab.
 * selectTab keeps the underline strips, the indicator and the ResideMenuManager registration of
 * the container layout in step with the current tab. onReady and onResume both refresh the
 * blinker, request push messages with a listener holding this activity, and bind the menu button
 * to the root layout.
 */
package cn.ralderia.shell.cmke.activity.chat;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.ralderia.shell.cmke.CMRootFragmentActivity;
import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.data.ArticleManager;
import cn.ralderia.shell.cmke.data.ResideMenuManager;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.ViewUtils;
import cn.ralderia.shell.cmke.view.AppsBlinkView;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import com.viewpagerindicator.TabPageIndicator;

import java.util.ArrayList;
import java.util.List;

public class CMChatPagerActivity extends CMRootFragmentActivity implements
		View.OnClickListener {

	private View interactButton;

	private ViewPager pager;

	private FragmentPagerAdapter pagerAdapter;

	RelativeLayout chuangyeLayout;
	RelativeLayout jiuyeLayout;
	RelativeLayout anliLayout;

	LinearLayout lineChuangyeLayout;
	LinearLayout lineJiuyeLayout;
	LinearLayout lineAnliLayout;

	TabPageIndicator tabIndicator;
	private AppsBlinkView blinkView;

	/**
	 * Tab descriptors and their fragments are both filled in onCreate in the same order, so
	 * indexes 0, 1 and 2 name the same tab in each list.
	 */
	List tabArticles = new ArrayList();
	List tabFragments = new ArrayList();
	/**
	 * Index read by selectTab. It starts at 0, so the first tab is the one shown when onCreate
	 * finishes.
	 */
	int currentTab = 0;

	@Override
	public final void onReady() {
		super.onReady();

		this.updateBlinkView();
		ArticleManager.getInstance(this).loadPushMessages(
				new ChatPagerRetryListener(this));

		ResideMenuManager menuManager = ResideMenuManager.getInstance();
		ViewUtils.getInstance();
		menuManager.bindMenuButton(
				ViewUtils.findView(this, R.id.containerRootLayout));
	}

	@Override
	public final void onResumeExtra() {
		super.onResumeExtra();
	}

	/**
	 * Blinks only while ArticleManager reports a positive unread total; zero or a negative total
	 * stops it. blinkView must already be bound by onCreate.
	 */
	public final void updateBlinkView() {
		if (ArticleManager.getInstance(this).getUnreadTotal() <= 0) {
			this.blinkView.stopBlink();
		} else {
			this.blinkView.startBlink();
		}
	}

	/**
	 * Exactly one underline strip is visible per tab. The others are INVISIBLE rather than GONE,
	 * so they keep their space and the tab row does not shift. Tab 0 removes the container layout
	 * from ResideMenuManager, while tabs 1 and 2 add it back. A currentTab outside 0..2 matches no
	 * case and changes nothing.
	 */
	public final void selectTab() {
		switch (currentTab) {
		case 0: {
			this.lineChuangyeLayout.setVisibility(View.VISIBLE);
			this.lineJiuyeLayout.setVisibility(View.INVISIBLE);
			this.lineAnliLayout.setVisibility(View.INVISIBLE);
			this.tabIndicator.setCurrentItem(0);
			ResideMenuManager menuManager = ResideMenuManager.getInstance();
			ViewUtils.getInstance();
			menuManager.removeView(
					ViewUtils.findView(this, R.id.containerLayout));
			break;
		}
		case 1: {
			this.lineJiuyeLayout.setVisibility(View.VISIBLE);
			this.lineChuangyeLayout.setVisibility(View.INVISIBLE);
			this.lineAnliLayout.setVisibility(View.INVISIBLE);
			this.tabIndicator.setCurrentItem(1);
			ResideMenuManager menuManager = ResideMenuManager.getInstance();
			ViewUtils.getInstance();
			menuManager.addView(
					ViewUtils.findView(this, R.id.containerLayout));
			break;
		}
		case 2: {
			this.lineAnliLayout.setVisibility(View.VISIBLE);
			this.lineChuangyeLayout.setVisibility(View.INVISIBLE);
			this.lineJiuyeLayout.setVisibility(View.INVISIBLE);
			this.tabIndicator.setCurrentItem(2);
			ResideMenuManager menuManager = ResideMenuManager.getInstance();
			ViewUtils.getInstance();
			menuManager.addView(
					ViewUtils.findView(this, R.id.containerLayout));
			break;
		}
		}

	}

	@Override
	public void onClick(View v) {

		// AppUtils.disableViewTemporarily is called on every tap before the check. Only the right
		// navigation button leads anywhere.
		AppUtils.disableViewTemporarily(v);
		if (v == this.interactButton) {
			startActivity(new Intent(this, CMChatInteractListActivity.class));
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreateBase(savedInstanceState);

		setContentView(R.layout.activity_chat_pager);
		super.setTitle("微聊");
		super.setBackButtonVisible(true);
		// The right button gets an empty label and this activity as its click listener. The
		// returned view is kept so onClick can recognise it by identity.
		interactButton = super.setRightButton(false, "", this);

		ViewUtils.getInstance();
		chuangyeLayout = ViewUtils.findRelativeLayout(this,
				R.id.chuangyeLayout);
		ViewUtils.getInstance();
		jiuyeLayout = ViewUtils.findRelativeLayout(this,
				R.id.jiuyeLayout);
		ViewUtils.getInstance();
		anliLayout = ViewUtils.findRelativeLayout(this,
				R.id.anliLayout);

		ViewUtils.getInstance();
		lineChuangyeLayout = ViewUtils.findLinearLayout(this,
				R.id.lineChuangyeLayout);
		ViewUtils.getInstance();
		lineJiuyeLayout = ViewUtils.findLinearLayout(this,
				R.id.lineJiuyeLayout);
		ViewUtils.getInstance();
		lineAnliLayout = ViewUtils.findLinearLayout(this,
				R.id.lineAnliLayout);
		ViewUtils.getInstance();
		this.blinkView = (AppsBlinkView) ViewUtils.findView(this,
				R.id.blinkView);

		// The adapter and indicator are wired before the tab lists are filled. They are therefore
		// notified here while the lists are empty, and notified again after the lists are filled
		// below.
		pagerAdapter = new ChatPagerAdapter(this, getSupportFragmentManager());
		pager = (ViewPager) findViewById(R.id.pager);
		pager.setAdapter(pagerAdapter);
		tabIndicator = (TabPageIndicator) findViewById(R.id.indicator);
		tabIndicator.setViewPager(pager);
		// Page changes go to ChatPageChangeListener, which holds a reference to this activity.
		tabIndicator.setOnPageChangeListener(new ChatPageChangeListener(this));
		pager.setVisibility(View.VISIBLE);
		pagerAdapter.notifyDataSetChanged();
		tabIndicator.notifyDataSetChanged();

		ChatTabClickListener l = new ChatTabClickListener(this);
		chuangyeLayout.setOnClickListener(l);
		jiuyeLayout.setOnClickListener(l);
		anliLayout.setOnClickListener(l);

		{
			AppsArticle chatTab = new AppsArticle();
			chatTab.setId("37");
			chatTab.setColumnName("聊天信息");
			AppsArticle friendTab = new AppsArticle();
			friendTab.setId("142");
			friendTab.setColumnName("我的好友");
			AppsArticle inviteTab = new AppsArticle();
			inviteTab.setId("121");
			inviteTab.setColumnName("邀请好友");
			tabArticles.add(chatTab);
			tabArticles.add(friendTab);
			tabArticles.add(inviteTab);

		}

		{
			tabFragments.add(new CMChatPagerMsgListFragment());
			tabFragments.add(new CMChatPagerFriendListFragment());
			tabFragments.add(new CMChatPagerInviteFriendFragment());
		}

		// Second notification, made after both lists hold their three entries, so the pager and
		// the indicator re-read the data.
		pager.setVisibility(View.VISIBLE);
		pagerAdapter.notifyDataSetChanged();
		tabIndicator.notifyDataSetChanged();

		// Applies the initial tab state for currentTab, which is still 0 at this point.
		selectTab();

	}

	@Override
	public void onResume() {
		super.onResume();
		this.updateBlinkView();
		// onResume passes a refresh listener, while onReady passes a retry listener. Both update
		// the blinker before the load is requested.
		ArticleManager.getInstance(this).loadPushMessages(
				new ChatPagerRefreshListener(this));
		ResideMenuManager menuManager = ResideMenuManager.getInstance();
		ViewUtils.getInstance();
		menuManager.bindMenuButton(
				ViewUtils.findView(this, R.id.containerRootLayout));
	}

}
