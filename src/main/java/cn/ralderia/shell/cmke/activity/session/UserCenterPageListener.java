/*
 * Keeps the user-center activity's selected tab in step with its ViewPager: a page selection
 * stores the index in currentTab and then recolours the tabs. Scroll callbacks are ignored.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.support.v4.view.ViewPager;

final class UserCenterPageListener implements ViewPager.OnPageChangeListener {
    final CMSessionUserCenterActivity activity;

    UserCenterPageListener(CMSessionUserCenterActivity activity) {
        this.activity = activity;
    }

    public final void onPageScrollStateChanged(int state) {
    }

    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    public final void onPageSelected(int position) {
        this.activity.currentTab = position;
        this.activity.updateTabColors();
    }
}
