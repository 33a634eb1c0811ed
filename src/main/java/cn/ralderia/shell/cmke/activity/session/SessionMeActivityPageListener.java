/*
 * Keeps CMSessionMeActivity's tab styling in step with its pager. When a page becomes selected,
 * currentTab is set to that position and updateTabStyles restyles the tabs; scroll progress and
 * scroll-state changes are ignored.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.support.v4.view.ViewPager.OnPageChangeListener;

final class SessionMeActivityPageListener implements OnPageChangeListener {
    final CMSessionMeActivity activity;

    SessionMeActivityPageListener(CMSessionMeActivity activity) {
        this.activity = activity;
    }

    public final void onPageSelected(int position) {
        this.activity.currentTab = position;
        this.activity.updateTabStyles();
    }

    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    public final void onPageScrollStateChanged(int state) {
    }
}
