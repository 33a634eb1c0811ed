/*
 * Supplies CMDynamicActivity2's pager. The page count is the size of its categories list, and each
 * page reuses the prebuilt fragment at the same index in its fragments list, handed that index's
 * AppsArticle category first. Page titles are the categories' column names.
 */
package cn.ralderia.shell.cmke.activity.dynamic;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import cn.ralderia.shell.cmke.activity.CMRootFragment;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class ColumnPagerAdapter extends FragmentPagerAdapter
{
  final CMDynamicActivity2 activity;

  public ColumnPagerAdapter(CMDynamicActivity2 activity, FragmentManager fragmentManager) {
    super(fragmentManager);
    this.activity = activity;
  }

  @Override
  public final int getCount()
  {
    return this.activity.categories.size();
  }

  @Override
  public final Fragment getItem(int position)
  {
    CMRootFragment fragment = null;
    AppsArticle article = (AppsArticle)this.activity.categories.get(position);
    // Only positions 0 and 1 are mapped; any other position returns null.
    if (position == 0)
    {
      // FragmentPagerAdapter calls getItem only when that page's fragment is not already held by
      // the FragmentManager, so the category is assigned when the fragment is created, not on
      // every swipe.
      fragment = (CMDynamicCreatorListFragment)this.activity.fragments.get(position);
      ((CMDynamicCreatorListFragment)fragment).columnFilter = article;
    }
    else if (position == 1)
    {
      fragment = (CMDynamicOrganizationListFragment)this.activity.fragments.get(position);
      ((CMDynamicOrganizationListFragment)fragment).selectedArticle = article;
    }

    return fragment;
  }

  @Override
  public final CharSequence getPageTitle(int position)
  {
    // The title comes from the same category entry that the page's fragment receives.
    AppsArticle article = (AppsArticle)this.activity.categories.get(position);
    return article.getColumnName();
  }
}
