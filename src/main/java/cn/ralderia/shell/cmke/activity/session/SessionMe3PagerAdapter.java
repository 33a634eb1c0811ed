/*
 * Supplies CMSessionMeActivity3's pager with pages. The count and titles come from the activity's
 * articles list, but only position 0 gets a fragment (the me fragment at index 0 of fragments), so
 * articles has to hold a single entry.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import cn.ralderia.shell.cmke.vo.AppsArticle;

final class SessionMe3PagerAdapter extends FragmentPagerAdapter {
    final CMSessionMeActivity3 activity;

    public SessionMe3PagerAdapter(CMSessionMeActivity3 activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return this.activity.articles.size();
    }

    @Override
    public Fragment getItem(int position) {
        String fragTag = "|" + position;

        switch (position) {
        case 0:
            // The cast requires fragments.get(0) to be a CMSessionMeFragment, or a
            // ClassCastException is thrown.
            return (CMSessionMeFragment) this.activity.fragments.get(position);
        default:
            return null;
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        AppsArticle column = (AppsArticle) this.activity.articles.get(position);
        return column.getColumnName();
    }
}
