package cn.ralderia.shell.cmke.adapter;

import cn.ralderia.shell.cmke.view.DismissListener;
import cn.ralderia.shell.cmke.vo.AppsArticle;

/**
 * A liker's name in DynamicFeedAdapter's like row.
 */
final class LikerNameAction implements DismissListener {

	/** The adapter. */
	final DynamicFeedAdapter adapter;
	
	/** The article. */
	private final AppsArticle article;
	
	/**
	 * Instantiates a new liker name action.
	 *
	 * @param adapter the adapter
	 * @param article the article
	 */
	LikerNameAction(DynamicFeedAdapter adapter, AppsArticle article) {
		this.adapter = adapter;
		
		this.article = article;
	}
	
	@Override
	public final void onDismiss() {
		// Makes the same onArticleLiked call as CommenterNameAction; no-op when no listener is
		// set.
		if (adapter.listener != null) {
			adapter.listener.onArticleLiked(this.article);
		}
	}
}
