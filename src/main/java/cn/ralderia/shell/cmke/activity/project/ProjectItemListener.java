/*
 * Receiver of project row taps from ProjectCellClickListener: a menu tap passes the article, the
 * adapter and a number from 1 to 4, and each touch method matches one of four touch areas.
 */
package cn.ralderia.shell.cmke.activity.project;

import cn.ralderia.shell.cmke.vo.AppsArticle;

public interface ProjectItemListener {
	public abstract void onMenuClick(final AppsArticle article,
			final ProjectBusinessListAdapter adapter, final int menuIndex);

	public abstract void onPrimaryTouch(final AppsArticle article);

	public abstract void onSecondaryTouch(final AppsArticle article);

	public abstract void onTertiaryTouch(final AppsArticle article);

	public abstract void onQuaternaryTouch(final AppsArticle article);
}
