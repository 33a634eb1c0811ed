/*
 * Sends a tap on one of the three tiles of a grid row to the adapter's ArticleSelectListener,
 * along with the article in that slot. Tiles are matched by identity: firstLayout maps to index 0,
 * secondLayout to 1 and thirdLayout to 2. Nothing is sent while no listener is registered.
 */
package cn.ralderia.shell.cmke.adapter;

import android.view.View;
import android.widget.LinearLayout;

import cn.ralderia.shell.cmke.vo.AppsArticle;

import java.util.List;

final class ArticleRowClickListener implements View.OnClickListener {

    final  SixtySecondsAdapter adapter;
    private final LinearLayout firstLayout;
    private final List         articles;
    private final LinearLayout secondLayout;
    private final LinearLayout thirdLayout;

    ArticleRowClickListener(SixtySecondsAdapter adapter, LinearLayout firstLayout, List articles, LinearLayout secondLayout, LinearLayout thirdLayout) {
        this.adapter = adapter;
        this.firstLayout = firstLayout;
        this.articles    = articles;
        this.secondLayout= secondLayout;
        this.thirdLayout = thirdLayout;
    }

    @Override
    public void onClick(View v) {
        // A view that is none of the three tiles falls through with no effect. SixtySecondsAdapter
        // clears this listener on empty slots, so get is not called past the row's size.
        if(v == firstLayout) {
            final AppsArticle article1 = (AppsArticle) articles.get(0);
            if(adapter.listener != null) {
                adapter.listener.onArticleSelected(article1);
            }
        } else if(v == secondLayout) {
            final AppsArticle article2 = (AppsArticle) articles.get(1);
            if(adapter.listener != null) {
                adapter.listener.onArticleSelected(article2);
            }
        } else if(v == thirdLayout) {
            final AppsArticle article3 = (AppsArticle) articles.get(2);
            if(adapter.listener != null) {
                adapter.listener.onArticleSelected(article3);
            }
        }
    }
}
