/*
 * Receives the search type and the AppsArticle filled from the search form.
 */
package cn.ralderia.shell.cmke.view;

import cn.ralderia.shell.cmke.vo.AppsArticle;

public interface ArticleSearchCallback {
    void onSearch(String type, AppsArticle article);
}
