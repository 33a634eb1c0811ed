/*
 * Syncs CMTabShareActivity with swipes. The selected page becomes currentTab and is passed to
 * selectTab, the same method the tab clicks call, so swipes and taps share one restyle path.
 */
package cn.ralderia.shell.cmke.activity.dynamic;

import android.support.v4.view.ViewPager;

final class TabSharePageListener implements ViewPager.OnPageChangeListener {
    final CMTabShareActivity activity;

    TabSharePageListener(final CMTabShareActivity activity) {
        this.activity = activity;
    }

    public final void onPageScrollStateChanged(final int state) {
    }

    public final void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
    }

    public final void onPageSelected(final int position) {
        this.activity.currentTab = position;
        this.activity.selectTab(this.activity.currentTab);
    }
}
