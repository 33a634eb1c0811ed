/*
 * Pager adapter for CMTabShareActivity. Page count and titles come from articleColumns, and each
 * page comes from the fragments list at the same index, so the two lists must keep the same length
 * and order.
 */
package cn.ralderia.shell.cmke.activity.dynamic;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import cn.ralderia.shell.cmke.vo.AppsArticle;

final class TabSharePagerAdapter extends FragmentPagerAdapter {
    final CMTabShareActivity activity;

    public TabSharePagerAdapter(final CMTabShareActivity activity, final FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    public final int getCount() {
        return this.activity.articleColumns.size();
    }

    public final Fragment getItem(final int position) {
        return (Fragment) this.activity.fragments.get(position);
    }

    public final CharSequence getPageTitle(final int position) {
        return ((AppsArticle) this.activity.articleColumns.get(position)).getColumnName();
    }
}
