/*
 * Receives article taps, either for a single article or for a chosen article together with its
 * list.
 */
package cn.ralderia.shell.cmke.adapter;

import cn.ralderia.shell.cmke.vo.AppsArticle;

import java.util.List;

public abstract interface ArticleActionListener {
	public abstract void onArticleClick(AppsArticle article);

	public abstract void onArticleListClick(AppsArticle detail,
			List articles);
}
