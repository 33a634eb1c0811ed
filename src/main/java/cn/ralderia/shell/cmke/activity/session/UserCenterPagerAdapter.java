/*
 * Pager adapter for the user-center activity. It pairs each column in columnList with the prebuilt
 * CMStudyFragment at the same index in fragmentList. The page count follows columnList, so
 * fragmentList must be at least that long.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import cn.ralderia.shell.cmke.activity.news.CMStudyFragment;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class UserCenterPagerAdapter extends FragmentPagerAdapter {
    final CMSessionUserCenterActivity activity;

    public UserCenterPagerAdapter(CMSessionUserCenterActivity activity, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.activity = activity;
    }

    public final int getCount() {
        return this.activity.columnList.size();
    }

    /**
     * Nothing is created here. For example, position 2 returns fragmentList entry 2 after setting
     * its article to columnList entry 2.
     */
    public final Fragment getItem(int arg0) {
        String tag = "|" + arg0;
        AppsArticle localAppsColumn = (AppsArticle) this.activity.columnList.get(arg0);
        CMStudyFragment fragment = (CMStudyFragment) this.activity.fragmentList.get(arg0);
        fragment.article = localAppsColumn;
        return fragment;
    }

    public final CharSequence getPageTitle(int position) {
        return ((AppsArticle) this.activity.columnList.get(position)).getColumnName();
    }
}
