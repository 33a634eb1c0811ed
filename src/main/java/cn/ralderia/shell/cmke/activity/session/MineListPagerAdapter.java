/*
 * Feeds the mine-list pager from two lists on CMActivityMineListActivity. The page count and
 * titles come from columns, whose entries are AppsArticle objects that supply their column name,
 * and the pages come from fragments.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import cn.ralderia.shell.cmke.vo.AppsArticle;

final class MineListPagerAdapter extends FragmentPagerAdapter {
    final CMActivityMineListActivity activity;
    public MineListPagerAdapter(CMActivityMineListActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }
    @Override
    public int getCount() { return activity.columns.size(); }
    @Override
    public Fragment getItem(int group) {
        if (group == 0) return (Fragment) activity.fragments.get(group);
        if (group == 1) return (Fragment) activity.fragments.get(group);
        return null;
    }
    @Override
    public CharSequence getPageTitle(int group) { return ((AppsArticle) activity.columns.get(group)).getColumnName(); }
}
