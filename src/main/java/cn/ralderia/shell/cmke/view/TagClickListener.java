/*
 * Click handler for one CMTagView tag. It reports onMoreSelected when built with isMore, or
 * otherwise onArticleSelected with its article, to the view's tagChangeListener.
 */
package cn.ralderia.shell.cmke.view;

import android.view.View;

import cn.ralderia.shell.cmke.vo.AppsArticle;

final class TagClickListener implements android.view.View.OnClickListener {
    final CMTagView view;
    private final boolean isMore;
    private final AppsArticle article;
    private final int position;

    TagClickListener(CMTagView view, boolean isMore, AppsArticle article, int position) {
        this.view = view;
        this.isMore = isMore;
        this.article = article;
        this.position = position;
    }

    public final void onClick(View view1) {
        // Nothing happens without a listener. The listener is read on each click, so one set later
        // still takes effect.
        if (view.tagChangeListener != null) {
            // isMore wins, so the article is never passed for the more tag, even if it is
            // non-null.
            if (isMore) {
                view.tagChangeListener.onMoreSelected();
                return;
            } else {
                view.tagChangeListener.onArticleSelected(article);
                return;
            }
        } else {
            return;
        }
    }
}
