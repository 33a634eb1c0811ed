/*
 * Supplies CMSessionMeActivity2's pager with pages. The page count comes from the activity's
 * articles list, each title from that AppsArticle's column name, and each page from the prebuilt
 * fragments list: index 0 is the me fragment and index 1 the chat message list. Any position past
 * 1 returns null, so the pager only gets a fragment for every page while articles holds at most
 * two entries.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import cn.ralderia.shell.cmke.activity.chat.CMChatPagerMsgListFragment;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class SessionMe2PagerAdapter extends FragmentPagerAdapter {
    final CMSessionMeActivity2 activity;

    public SessionMe2PagerAdapter(CMSessionMeActivity2 activity, FragmentManager fm) {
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
            return (CMSessionMeFragment) this.activity.fragments.get(position);
        case 1:
            return (CMChatPagerMsgListFragment) this.activity.fragments.get(position);
        default:
            return null;
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The cast assumes every entry in articles is an AppsArticle; any other type throws
        // ClassCastException.
        AppsArticle column = (AppsArticle) this.activity.articles.get(position);
        return column.getColumnName();
    }
}
