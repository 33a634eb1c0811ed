/*
 * Keeps CMTabShareActivityOrigin in step with swipes. Each selected page index is stored as
 * currentTab before updateTabStyle runs, so the restyle happens after the index has changed.
 */
package cn.ralderia.shell.cmke.activity.dynamic;

import android.support.v4.view.ViewPager;

final class OriginPageListener implements ViewPager.OnPageChangeListener {
    final CMTabShareActivityOrigin origin;

    OriginPageListener(final CMTabShareActivityOrigin origin) {
        this.origin = origin;
    }

    public final void onPageScrollStateChanged(final int state) {
    }

    public final void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
    }

    public final void onPageSelected(final int position) {
        this.origin.currentTab = position;
        this.origin.updateTabStyle();
    }
}
