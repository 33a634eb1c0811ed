/*
 * Keeps the mine-list activity's selected tab in step with its ViewPager: each selection writes
 * the index into currentTab and then restyles the tabs. Scroll callbacks do nothing.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.support.v4.view.ViewPager;

final class MineListPageListener implements ViewPager.OnPageChangeListener {
    final CMActivityMineListActivity activity;

    MineListPageListener(CMActivityMineListActivity activity) {
        this.activity = activity;
    }

    public final void onPageScrollStateChanged(int state) {
    }

    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    public final void onPageSelected(int position) {
        this.activity.currentTab = position;
        this.activity.updateTabStyle();
    }
}
