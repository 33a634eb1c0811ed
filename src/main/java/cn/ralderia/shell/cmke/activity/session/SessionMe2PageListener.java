/*
 * Keeps CMSessionMeActivity2's tab highlight in step with its pager. When a page becomes selected,
 * currentTab is set to that position and updateTabStyle restyles the tabs; scroll events are
 * ignored.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.support.v4.view.ViewPager.OnPageChangeListener;

final class SessionMe2PageListener implements OnPageChangeListener {
    final CMSessionMeActivity2 activity;

    SessionMe2PageListener(CMSessionMeActivity2 activity) {
        this.activity = activity;
    }

    public final void onPageSelected(int position) {
        this.activity.currentTab = position;
        this.activity.updateTabStyle();
    }

    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    public final void onPageScrollStateChanged(int state) {
    }
}
