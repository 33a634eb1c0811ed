/*
 * Listens for a loaded article and, when one arrives, copies its big image onto the activity's
 * advertisement article and asks the activity's adapter to redraw.
 */
package cn.ralderia.shell.cmke.activity.topic;

import cn.ralderia.shell.cmke.view.ArticleSelectListener;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class ArticleImageListener implements ArticleSelectListener {

	final CMTopic60SecondsMoreListActivity activity;

	ArticleImageListener(
			final CMTopic60SecondsMoreListActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onArticleLoaded(AppsArticle article) {
		// A null article changes nothing and triggers no redraw.
		if (article != null) {
			String img = article.getBigImg();
			activity.advArticle.setImg(img);
			activity.adapter.notifyDataSetChanged();
		}
	}
}
