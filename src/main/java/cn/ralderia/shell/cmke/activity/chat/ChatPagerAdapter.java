/*
 * Supplies the pager activity's pages from two parallel lists on the activity: tabFragments for
 * the content and tabArticles for the titles.
 */
package cn.ralderia.shell.cmke.activity.chat;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import cn.ralderia.shell.cmke.activity.CMRootFragment;
import cn.ralderia.shell.cmke.vo.AppsArticle;

//-- 标签适配器
final class ChatPagerAdapter extends FragmentPagerAdapter {
	final CMChatPagerActivity activity;

	public ChatPagerAdapter(CMChatPagerActivity activity,
			FragmentManager fm) {
		super(fm);

		this.activity = activity;
	}

	@Override
	public int getCount() {
		// The page count comes from tabArticles, so tabFragments must hold at least as many
		// entries, or getItem goes out of range.
		return activity.tabArticles.size();
	}

	@Override
	public Fragment getItem(int offset) {
		CMRootFragment fragment = (CMRootFragment) this.activity.tabFragments.get(offset);

		return fragment;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		// A page's title is the columnName of the AppsArticle at the same index as its fragment.
		AppsArticle article = (AppsArticle) this.activity.tabArticles.get(position);
		String title = article.getColumnName();
        
		return title;
	}

}
