package cn.ralderia.shell.cmke.adapter;

import cn.ralderia.shell.cmke.view.DismissListener;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import java.util.List;

/**
 * The text of a comment row in DynamicFeedAdapter.
 */
final class CommentTextAction implements DismissListener {

	/** The adapter. */
	final DynamicFeedAdapter adapter;

	/** The article. */
	private final AppsArticle article;

	/** The article2. */
	private final AppsArticle article2;

	/** The input. */
	private final List articles;

	/**
	 * Instantiates a new comment text action.
	 *
	 * @param adapter the adapter
	 * @param article the article
	 * @param article2 the article2
	 * @param input the input
	 */
	CommentTextAction(DynamicFeedAdapter adapter,
			AppsArticle article, AppsArticle article2, List input) {
		this.adapter = adapter;

		this.article = article;
		this.article2 = article2;
		// The list is kept as the same reference, so changes made to it before dismissal are what
		// the listener receives.
		this.articles = input;
	}

	@Override
	public final void onDismiss() {
		// No-op without a listener; both articles and the list go out in constructor order.
		if (adapter.listener != null) {
			adapter.listener.onArticlesCompared(this.article, this.article2,
					this.articles);
		}
	}
}
