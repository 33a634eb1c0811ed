package cn.ralderia.shell.cmke.adapter;

import cn.ralderia.shell.cmke.view.DismissListener;
import cn.ralderia.shell.cmke.vo.AppsArticle;

/**
 * 评论中用户名点击事件处理类
 * 
 * @ClassName ArticleMemberClickListener
 */
final class ArticleMemberClickListener implements DismissListener {

    /** The adapter. */
    final DynamicBriefAdapter adapter;

    /** The article. */
    private final AppsArticle article;

    /**
     * Instantiates a new article member click listener.
     * 
     * @param adapter
     *            the adapter
     * @param article
     *            the article
     */
    ArticleMemberClickListener(DynamicBriefAdapter adapter,
            AppsArticle article) {
        this.adapter = adapter;

        this.article = article;
    }

    @Override
    public final void onDismiss() {
        // Serves as the click callback of a commenter name span; no-op when no listener is set.
        if (adapter.listener != null) {
            adapter.listener.onArticleClick(this.article);
        }
    }
}
