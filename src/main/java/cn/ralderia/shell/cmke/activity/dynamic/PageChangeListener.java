/*
 * When the pager settles on a new page, stores its index in CMDynamicActivity2.currentTab and
 * calls switchTab; scroll progress and scroll state changes are ignored.
 */
package cn.ralderia.shell.cmke.activity.dynamic;

import android.support.v4.view.ViewPager;

final class PageChangeListener
  implements ViewPager.OnPageChangeListener
{
  final CMDynamicActivity2 activity;

  PageChangeListener(CMDynamicActivity2 activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onPageScrollStateChanged(int state)
  {
  }

  @Override
  public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
  {
  }

  @Override
  public final void onPageSelected(int position)
  {
    // Set before switchTab runs, so the field already holds the new page when that call happens.
    this.activity.currentTab = position;
    this.activity.switchTab();
  }
}
