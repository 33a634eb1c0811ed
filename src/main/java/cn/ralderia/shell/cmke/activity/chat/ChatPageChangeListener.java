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
	public void onPageScrollStateChanged(int arg0) {
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageSelected(int arg0) {
		// currentTab is updated before selectTab runs, so it already holds the newly selected
		// page.
		this.activity.currentTab = arg0;
		this.activity.selectTab();
	}
}
