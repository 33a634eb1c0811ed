/*
 * Pager adapter for the study tabs. The page count comes from the activity's articleList. getItem
 * reuses the prebuilt fragment at the same index from fragmentList and assigns it that index's
 * article. The page title is the article's column name.
 */
package cn.ralderia.shell.cmke.activity.news;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import cn.ralderia.shell.cmke.vo.AppsArticle;

final class StudyPagerAdapter extends FragmentPagerAdapter {

    final CMStudyArticleActivity activity;

    public StudyPagerAdapter(final CMStudyArticleActivity activity, final FragmentManager fragmentManager) {
        super(fragmentManager);
        this.activity = activity;
    }

    @Override
    public final int getCount() {
        // fragmentList must hold at least this many fragments, or getItem fails on the higher
        // positions.
        return this.activity.articleList.size();
    }

    @Override
    public final Fragment getItem(final int position) {
        final String tag = "|" + position;
        final AppsArticle article = (AppsArticle) this.activity.articleList.get(position);
        final CMStudyFragment studyFragment = (CMStudyFragment) this.activity.fragmentList.get(position);
        // The fragment is not created here. The existing one is reused and given its article on
        // each getItem call.
        studyFragment.article = article;
        return studyFragment;
    }

    @Override
    public final CharSequence getPageTitle(final int position) {
        return ((AppsArticle) this.activity.articleList.get(position)).getColumnName();
    }
}
