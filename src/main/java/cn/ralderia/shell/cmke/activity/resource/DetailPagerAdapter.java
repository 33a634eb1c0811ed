/*
 * Pages the owner's fragment list in a ViewPager, but takes the page count from the owner's
 * article list. The two lists must stay the same length, or getItem indexes past the fragments.
 * Every page title is an empty string.
 */
package cn.ralderia.shell.cmke.activity.resource;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import cn.ralderia.shell.cmke.activity.CMRootFragment;

final class DetailPagerAdapter extends FragmentPagerAdapter {

	final CMResourceDetailActivity owner;

	public DetailPagerAdapter(final CMResourceDetailActivity owner, final FragmentManager fm) {
		super(fm);
		this.owner = owner;
	}

	@Override
	public final int getCount() {
		return this.owner.articleList.size();
	}

	@Override
	public final Fragment getItem(final int position) {
		return (CMRootFragment) this.owner.fragmentList.get(position);
	}

	@Override
	public final CharSequence getPageTitle(final int position) {
		return "";
	}
}
