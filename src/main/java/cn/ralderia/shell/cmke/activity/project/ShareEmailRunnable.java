/*
 * Posted with a delay from the menu handler's trigger 4. It asks the list activity to create a
 * negotiation for the captured article.
 */
package cn.ralderia.shell.cmke.activity.project;

import cn.ralderia.shell.cmke.vo.AppsArticle;

final class ShareEmailRunnable implements Runnable {

	final ProjectItemClickHandler handler;
	private final AppsArticle article;

	ShareEmailRunnable(ProjectItemClickHandler holder, AppsArticle item) {
		this.handler = holder;
		article = item;
	}

	@Override
	public final void run() {
		handler.activity.createNegotiation(article);
	}
}
