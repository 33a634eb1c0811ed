/*
 * Supplies CMSessionMeActivity's pager with pages. The count and titles come from the activity's
 * columns list, but only position 0 gets a fragment (the me fragment at index 0 of fragments), so
 * columns has to hold a single entry.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import cn.ralderia.shell.cmke.vo.AppsArticle;

final class SessionMePagerAdapter extends FragmentPagerAdapter {
    final CMSessionMeActivity activity;

    public SessionMePagerAdapter(CMSessionMeActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return this.activity.columns.size();
    }

    @Override
    public Fragment getItem(int position) {
        String fragTag = "|" + position;

        switch (position) {
        case 0:
            return (CMSessionMeFragment) this.activity.fragments.get(position);
        default:
            return null;
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The cast assumes every entry in columns is an AppsArticle; any other type throws
        // ClassCastException.
        AppsArticle column = (AppsArticle) this.activity.columns.get(position);
        return column.getColumnName();
    }
}
