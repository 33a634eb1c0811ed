package cn.ralderia.shell.cmke.view;

import cn.ralderia.shell.cmke.vo.AppsArticle;

public interface ArticleSelectListener {

    /**
     * Called after the article is set on the view and the view has been refreshed.
     */
    void onArticleLoaded(AppsArticle article);
}
