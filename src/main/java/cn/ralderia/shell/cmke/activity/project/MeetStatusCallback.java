/*
 * Applies the parsed result of a meet request to the list article. On status 1 it stores the
 * returned id as the article's meet value and refreshes the list. The loading indicator stops
 * whether the result is null, unsuccessful or throws.
 */
package cn.ralderia.shell.cmke.activity.project;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.ResultCallback;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class MeetStatusCallback implements ResultCallback {

	final ArticleParseHttpListener parent;
	private final AppsArticle article;

	MeetStatusCallback(ArticleParseHttpListener holder, AppsArticle item) {
		parent = holder;
		article = item;
	}

	@Override
	public final void callback(Object object) {

		if (object != null) {
			try {
				AppsArticle link = (AppsArticle) object;
				int status = AppUtils.toInteger(link.getStatus()).intValue();
				if (status == 1) {
					String articleId = link.getId();
					article.setIsMeet(articleId);
					parent.activity.listAdapter.notifyDataSetChanged();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
		parent.activity.stopLoading2();

	}
}
