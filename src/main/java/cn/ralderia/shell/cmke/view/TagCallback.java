/*
 * Receives CMTagView tag clicks: either an article tag or the more tag.
 */
package cn.ralderia.shell.cmke.view;

import cn.ralderia.shell.cmke.vo.AppsArticle;

public interface TagCallback {
    public abstract void onArticleSelected(AppsArticle appsarticle);

    public abstract void onMoreSelected();
}
