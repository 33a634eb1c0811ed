/*
 * Pager adapter that reads CMTieMineActivity's lists live: page count and titles come from
 * articles, and fragments from the fragments list, so both lists must be the same length and in
 * the same order.
 */
package cn.ralderia.shell.cmke.activity.tie;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import cn.ralderia.shell.cmke.vo.AppsArticle;

final class TieMinePagerAdapter extends FragmentPagerAdapter {
    public TieMinePagerAdapter(CMTieMineActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public final int getCount() {
        return this.activity.articles.size();
    }

    @Override
    public final Fragment getItem(int position) {
        // Returns the prebuilt fragment rather than creating one, keeping the flags the activity
        // set.
        return (CMTieListFragment)this.activity.fragments.get(position);
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        return ((AppsArticle)this.activity.articles.get(position)).getColumnName();
    }

    final CMTieMineActivity activity;
}
