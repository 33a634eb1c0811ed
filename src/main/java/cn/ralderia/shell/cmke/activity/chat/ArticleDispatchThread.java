/*
 * Saves one article from a received list through the activity's saveChatArticle on a background
 * thread. It also passes whether the activity is in customer service mode.
 */
package cn.ralderia.shell.cmke.activity.chat;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import java.util.List;

/**
 * 回调分发文章List至相应方法 线程
 *
 */
final class ArticleDispatchThread extends Thread {
	private final boolean loadOld;
	final ChatMessagesCallback owner;
	private final List articles;
	private final String key;

	ArticleDispatchThread(final ChatMessagesCallback owner,
			final boolean loadOld, final String key, final List articles) {
		this.owner = owner;
		this.loadOld = loadOld;
		this.key = key;
		this.articles = articles;
	}

	@Override
	public final void run() {
		// Loading older messages with a null or empty key saves the first element; any other case
		// saves the last. The list must not be empty, since get(0) and get(size - 1) throw on an
		// empty list.
		if (this.loadOld && AppUtils.isNullOrEmpty(this.key)) {
			this.owner.activity.saveChatArticle((AppsArticle) this.articles
					.get(0), this.owner.activity
							.isCustomerService());
		} else {
			this.owner.activity.saveChatArticle((AppsArticle) this.articles
					.get(this.articles.size() - 1), this.owner.activity
							.isCustomerService());
		}
	}
}
