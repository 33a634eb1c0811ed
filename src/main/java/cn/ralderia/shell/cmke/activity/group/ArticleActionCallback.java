/*
 * Receives the article behind a list item; GroupItemActionListener calls it on a long tap.
 */
package cn.ralderia.shell.cmke.activity.group;

import cn.ralderia.shell.cmke.vo.AppsArticle;

public abstract interface ArticleActionCallback {
	public abstract void onArticleAction(AppsArticle article);
}
