/*
 * Callbacks for an organisation cell's photo, share and join taps, each given that cell's article.
 */
package cn.ralderia.shell.cmke.adapter;

import cn.ralderia.shell.cmke.vo.AppsArticle;

public abstract interface OrgCellActionListener {
	public abstract void onPhotoClick(AppsArticle detail);

	public abstract void onShareClick(AppsArticle detail);

	public abstract void onJoinClick(AppsArticle detail);
}
