/*
 * Pager adapter for CMTabShareActivityOrigin. Page count and titles come from articleList and
 * pages come from fragmentList, so the two lists must line up index for index.
 */
package cn.ralderia.shell.cmke.activity.dynamic;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import cn.ralderia.shell.cmke.activity.tie.CMTieListFragment;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class OriginPagerAdapter extends FragmentPagerAdapter {
    final CMTabShareActivityOrigin origin;

    public OriginPagerAdapter(final CMTabShareActivityOrigin origin, final FragmentManager fm) {
        super(fm);
        this.origin = origin;
    }

    public final int getCount() {
        return this.origin.articleList.size();
    }

    public final Fragment getItem(final int position) {
        new StringBuilder("|").append(position).toString();
        // Only positions 0 and 1 map to pages: the dynamic fragment and the tie list fragment. The
        // casts throw if fragmentList holds a different type at either slot.
        if (position == 0) {
            return (CMDynamicFragment) this.origin.fragmentList.get(position);
        }

        if (position == 1) {
            return (CMTieListFragment) this.origin.fragmentList.get(position);
        }

        return null;
    }

    public final CharSequence getPageTitle(final int position) {
        return ((AppsArticle) this.origin.articleList.get(position)).getColumnName();
    }
}
