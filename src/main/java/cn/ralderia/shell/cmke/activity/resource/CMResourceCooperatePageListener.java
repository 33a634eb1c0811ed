/*
 * Keeps the activity's currentTab in step with the pager: each time a page is selected, it stores
 * the index and asks the activity to update its tabs, while scroll events are ignored.
 */
package cn.ralderia.shell.cmke.activity.resource;

import android.support.v4.view.ViewPager;

final class CMResourceCooperatePageListener implements ViewPager.OnPageChangeListener {
    final CMResourceCooperateActivity activity;

    CMResourceCooperatePageListener(CMResourceCooperateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
        this.activity.currentTab = position;
        this.activity.updateTabs();
    }
}
