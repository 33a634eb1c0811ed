/*
 * Keeps the activity's current tab in step with the pager and redraws the tab indicator lines.
 * Scroll and state events are ignored.
 */
package cn.ralderia.shell.cmke.activity.news;

import android.support.v4.view.ViewPager;

final class StudyPageChangeListener implements ViewPager.OnPageChangeListener {

    final CMStudyArticleActivity activity;

    StudyPageChangeListener(final CMStudyArticleActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onPageScrollStateChanged(final int state) {
    }

    @Override
    public final void onPageScrolled(final int position, final float offset, final int length) {
    }

    @Override
    public final void onPageSelected(final int position) {
        // The position is stored before the redraw, so the activity already holds the new tab when
        // updateTabIndicatorLines runs.
        this.activity.currentTab = position;
        this.activity.updateTabIndicatorLines();
    }
}
