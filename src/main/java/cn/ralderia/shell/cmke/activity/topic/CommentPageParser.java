/*
 * Turns the JSON text it was built with into the result of AppsArticle.toPageList. That result is
 * returned each time the supplier is called.
 */
package cn.ralderia.shell.cmke.activity.topic;

import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class CommentPageParser implements ResultSupplier {

	final CMTopic60SecondsMoreListActivity activity;
	private final String json;

	CommentPageParser(
			final CMTopic60SecondsMoreListActivity activity,
			String jsonParm) {
		this.activity = activity;
		json = jsonParm;
	}

	@Override
	public final Object callback() {
		return AppsArticle.toPageList(json);
	}
}
