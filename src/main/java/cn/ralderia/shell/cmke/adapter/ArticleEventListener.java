/*
 * Callbacks through which comment and like actions hand an AppsArticle back to the screen that
 * owns the adapter. The item-list callbacks take raw List values, so implementations must cast the
 * elements themselves.
 */
package cn.ralderia.shell.cmke.adapter;

import cn.ralderia.shell.cmke.vo.AppsArticle;

import java.util.List;

public abstract interface ArticleEventListener {

	public abstract void onArticleLiked(AppsArticle article);

	public abstract void onArticleShared(AppsArticle article);

	public abstract void onArticleReported(AppsArticle article);

	public abstract void onArticleHidden(AppsArticle article);

	public abstract void onArticleOpened(AppsArticle article);

	public abstract void onArticleTagged(AppsArticle article, String tagId);

	/**
	 * The List here is raw and unchecked, so its element type is set only by the caller.
	 */
	public abstract void onArticleItemsLoaded(AppsArticle article,
			List items);

	public abstract void onArticleItemsUpdated(AppsArticle article,
			List items);

	public abstract void onArticlesCompared(AppsArticle left,
			AppsArticle right, List items);
}
