/*
 * Handles an article picked in CMTopic60SecondsMoreListActivity. Picking the article the activity
 * is already showing just closes the list; any other opens a new CMTopic60SecondsActivity that
 * carries it.
 */
package cn.ralderia.shell.cmke.activity.topic;

import android.content.Intent;

import cn.ralderia.shell.cmke.adapter.ArticleSelectListener;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class ArticleItemCallback implements ArticleSelectListener {

	final CMTopic60SecondsMoreListActivity activity;

	ArticleItemCallback(
			final CMTopic60SecondsMoreListActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onArticleSelected(AppsArticle article) {
		// The article and its id must both be non-null, since equals is called on the id.
		if (article.getId().equals(activity.currentDataId)) {
			activity.finish();
		} else {
			Intent intent = new Intent(activity, CMTopic60SecondsActivity.class);
			intent.putExtra("detail", article);
			activity.startActivity(intent);
		}
	}
}
