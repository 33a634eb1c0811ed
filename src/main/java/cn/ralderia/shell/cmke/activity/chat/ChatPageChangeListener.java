/*
 * Keeps the pager activity's current tab in step with the ViewPager. Only page selection is
 * handled: it stores the new index in currentTab before calling selectTab, so that method sees the
 * updated position.
 */
package cn.ralderia.shell.cmke.activity.chat;

import android.support.v4.view.ViewPager;

//-- 页码进行勾选
final class ChatPageChangeListener implements
		ViewPager.OnPageChangeListener {
	final CMChatPagerActivity activity;

	ChatPageChangeListener(CMChatPagerActivity chatActivity) {
		this.activity = chatActivity;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		this.activity.currentTab = position;
		this.activity.selectTab();
	}
}
