/*
 * Keeps the inform fragment's selected tab in step with its ViewPager: each page selection records
 * the new index in currentTab, then restyles the tabs. Scroll events are ignored.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.support.v4.view.ViewPager;

final class InformPageListener implements ViewPager.OnPageChangeListener {
    final CMSessionUserCenterInformFragment fragment;

    InformPageListener(CMSessionUserCenterInformFragment fragment) {
        this.fragment = fragment;
    }

    public final void onPageScrollStateChanged(int state) {
    }

    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    public final void onPageSelected(int position) {
        this.fragment.currentTab = position;
        this.fragment.updateTabColors();
    }
}
