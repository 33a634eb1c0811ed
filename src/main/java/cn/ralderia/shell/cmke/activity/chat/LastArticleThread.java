/*
 * On a background thread, passes the last article of the given list to the activity's openChat.
 * The list must hold at least one element, since get(size - 1) throws on an empty list.
 */
package cn.ralderia.shell.cmke.activity.chat;

import cn.ralderia.shell.cmke.vo.AppsArticle;

import java.util.List;

/**
 * 回调列表中最后一条文章 线程
 *
 */

final class LastArticleThread extends Thread {
	final ChatMessagesCallback owner;
	private final List articles;

	LastArticleThread(final ChatMessagesCallback owner,
			final List articles) {
		this.owner = owner;
		this.articles = articles;
	}

	@Override
	public final void run() {
		this.owner.activity.openChat((AppsArticle) this.articles
				.get(this.articles.size() - 1));
	}
}
