package cn.ralderia.shell.cmke.adapter;

import cn.ralderia.shell.cmke.view.DismissListener;
import cn.ralderia.shell.cmke.vo.AppsArticle;

/**
 * The "view all comments" link under DynamicFeedAdapter's comment rows.
 */
final class AllCommentsAction implements DismissListener {

	/** The adapter. */
	final DynamicFeedAdapter adapter;

	/** The article. */
	private final AppsArticle article;

	/**
	 * Instantiates a new all comments action.
	 *
	 * @param adapter the adapter
	 * @param article the article
	 */
	AllCommentsAction(DynamicFeedAdapter adapter, AppsArticle article) {
		this.adapter = adapter;

		this.article = article;
	}

	@Override
	public final void onDismiss() {
		// With no listener set, dismissing is a no-op; otherwise the captured article is reported
		// as opened.
		if (adapter.listener != null) {
			adapter.listener.onArticleOpened(this.article);
		}
	}
}
