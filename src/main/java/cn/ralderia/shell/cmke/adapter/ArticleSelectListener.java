/*
 * Callback that receives the article the user picked from a SixtySecondsAdapter row.
 */
package cn.ralderia.shell.cmke.adapter;

import cn.ralderia.shell.cmke.vo.AppsArticle;

public interface ArticleSelectListener {
    public void onArticleSelected(AppsArticle article);
}
