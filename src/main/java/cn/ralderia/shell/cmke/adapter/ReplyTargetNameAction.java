package cn.ralderia.shell.cmke.adapter;

import cn.ralderia.shell.cmke.view.DismissListener;
import cn.ralderia.shell.cmke.vo.AppsArticle;

/**
 * The name of the member a comment replies to, in a comment row of DynamicFeedAdapter.
 */
final class ReplyTargetNameAction implements DismissListener {

	/** The adapter. */
	final DynamicFeedAdapter adapter;

	/** The article. */
	private final AppsArticle article;

	/**
	 * Instantiates a new reply target name action.
	 * 
	 * @param adapter
	 *            the adapter
	 * @param article
	 *            the article
	 */
	ReplyTargetNameAction(DynamicFeedAdapter adapter, AppsArticle article) {
		this.adapter = adapter;
		this.article = article;
	}

	@Override
	public final void onDismiss() {
		// With no listener set, dismissing is a no-op; otherwise the article captured at
		// construction is reported as shared.
		if (adapter.listener != null) {
			adapter.listener.onArticleShared(this.article);
		}
	}
}
