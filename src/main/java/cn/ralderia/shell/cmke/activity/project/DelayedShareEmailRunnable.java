/*
 * Posted with a delay from the menu handler's trigger 1. It asks the list activity to create a
 * negotiation for the captured article.
 */
package cn.ralderia.shell.cmke.activity.project;

import cn.ralderia.shell.cmke.vo.AppsArticle;

final class DelayedShareEmailRunnable implements Runnable {

	final ProjectItemClickHandler handler;
	private final AppsArticle article;

	DelayedShareEmailRunnable(ProjectItemClickHandler holder, AppsArticle item) {
		handler = holder;
		article = item;
	}

	@Override
	public final void run() {
		handler.activity.createNegotiation(article);
	}
}
