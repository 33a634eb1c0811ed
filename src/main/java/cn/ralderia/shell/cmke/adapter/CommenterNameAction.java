package cn.ralderia.shell.cmke.adapter;

import cn.ralderia.shell.cmke.view.DismissListener;
import cn.ralderia.shell.cmke.vo.AppsArticle;

/**
 * The commenter's name in a comment row of DynamicFeedAdapter.
 */
final class CommenterNameAction implements DismissListener {

	/** The adapter. */
	final DynamicFeedAdapter adapter;

	/** The article. */
	private final AppsArticle article;

	/**
	 * Instantiates a new commenter name action.
	 * 
	 * @param adapter
	 *            the adapter
	 * @param article
	 *            the article
	 */
	CommenterNameAction(DynamicFeedAdapter adapter, AppsArticle article) {
		this.adapter = adapter;

		this.article = article;
	}

	@Override
	public final void onDismiss() {
		// With no listener set, dismissing is a no-op; otherwise the article captured at
		// construction is reported as liked.
		if (adapter.listener != null) {
			adapter.listener.onArticleLiked(this.article);
		}
	}
}
