package cn.ralderia.shell.cmke.adapter;

import cn.ralderia.shell.cmke.view.DismissListener;
import cn.ralderia.shell.cmke.vo.AppsArticle;

/**
 * The Class ArticleCCallbackAltAction.
 */
final class ArticleCCallbackAltAction implements DismissListener {

	/** The adapter. */
	final DynamicFeedAdapter adapter;
	
	/** The article. */
	private final AppsArticle article;
	
	/**
	 * Instantiates a new article c callback alt action.
	 *
	 * @param adapter the adapter
	 * @param article the article
	 */
	ArticleCCallbackAltAction(DynamicFeedAdapter adapter, AppsArticle article) {
		this.adapter = adapter;
		
		this.article = article;
	}
	
	@Override
	public final void onDismiss() {
		// Makes the same onArticleLiked call as ArticleCCallbackAction; no-op when no listener is
		// set.
		if (adapter.listener != null) {
			adapter.listener.onArticleLiked(this.article);
		}
	}
}
