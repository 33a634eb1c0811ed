/*
 * Hands the activity's pre-built fragments to a FragmentPagerAdapter, with one page for each entry
 * in activity.articles. Each page title is that article's column name. Pages 0 to 3 map to the
 * project, creator, Fuhua and investor fragments at the same indexes of activity.fragments.
 */
package cn.ralderia.shell.cmke.activity.resource;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import cn.ralderia.shell.cmke.vo.AppsArticle;

final class CMResourceCooperatePagerAdapter extends FragmentPagerAdapter {
    final CMResourceCooperateActivity activity;

    public CMResourceCooperatePagerAdapter(CMResourceCooperateActivity activity, FragmentManager manager) {
        super(manager);
        this.activity = activity;
    }

    @Override
    public final int getCount() {
        // The page count comes from the column list and not from fragments, so the two lists must
        // stay the same length.
        return this.activity.articles.size();
    }

    @Override
    public final Fragment getItem(int position) {
        // FragmentPagerAdapter calls getItem only when it holds no fragment for that position yet,
        // so onLoadFinish runs on that first creation and not on every visit.
        Object fragment = null;

        if (position == 0) {
            // Each cast must match the class stored at that index, or getItem throws
            // ClassCastException.
            CMResourceCooperateProjectFragment projectFragment = (CMResourceCooperateProjectFragment) this.activity.fragments.get(position);
            projectFragment.onLoadFinish();
            fragment = projectFragment;
        } else if (position == 1) {
            CMResourceCooperateMemberFragment4Creator creatorFragment = (CMResourceCooperateMemberFragment4Creator) this.activity.fragments.get(position);
            creatorFragment.onLoadFinish();
            fragment = creatorFragment;
        } else if (position == 2) {
            CMResourceCooperateMemberFragment4Fuhua fuhuaFragment = (CMResourceCooperateMemberFragment4Fuhua) this.activity.fragments.get(position);
            fuhuaFragment.onLoadFinish();
            fragment = fuhuaFragment;
        } else if (position == 3) {
            CMResourceCooperateMemberFragment4Investor investorFragment = (CMResourceCooperateMemberFragment4Investor) this.activity.fragments.get(position);
            investorFragment.onLoadFinish();
            fragment = investorFragment;
        }

        return (Fragment)fragment;
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        return AppsArticle.class.cast(this.activity.articles.get(position)).getColumnName();
    }
}
