/*
 * Pager adapter for the inform fragment. It pairs each column in columnList with the ready-made
 * CMStudyFragment at the same index in fragmentList. The page count follows columnList, so
 * fragmentList must hold at least that many entries.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import cn.ralderia.shell.cmke.activity.news.CMStudyFragment;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class InformPagerAdapter extends FragmentPagerAdapter {
    final CMSessionUserCenterInformFragment fragment;

    public InformPagerAdapter(CMSessionUserCenterInformFragment fragment, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.fragment = fragment;
    }

    public final int getCount() {
        return this.fragment.columnList.size();
    }

    /**
     * No fragment is created here. For example, position 1 returns fragmentList entry 1 after
     * giving it columnList entry 1 as its article.
     */
    public final Fragment getItem(int arg0) {
        String tag = "|" + arg0;
        AppsArticle localAppsColumn = (AppsArticle) this.fragment.columnList.get(arg0);
        CMStudyFragment fragment = (CMStudyFragment) this.fragment.fragmentList.get(arg0);
        fragment.article = localAppsColumn;
        return fragment;
    }

    /**
     * Tab titles come from each column's name at the same position.
     */
    public final CharSequence getPageTitle(int position) {
        return ((AppsArticle) this.fragment.columnList.get(position)).getColumnName();
    }
}
