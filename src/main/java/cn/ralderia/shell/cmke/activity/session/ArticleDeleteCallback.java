/*
 * Acts on the parsed reply to an article delete. A status of 1 removes the article held at
 * construction from the activity's tagView. Any other status, or a null result, shows a centered
 * retry toast.
 */
package cn.ralderia.shell.cmke.activity.session;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.ResultCallback;
import cn.ralderia.shell.cmke.view.ToastHelper;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class ArticleDeleteCallback implements ResultCallback {
	private final AppsArticle article;
	final ArticleDeleteHttpListener owner;

	ArticleDeleteCallback(
			final ArticleDeleteHttpListener owner,
			final AppsArticle article) {
		this.owner = owner;
		this.article = article;
	}

	@Override
	public void callback(final Object result) {
		try {
			if (result != null) {
				// This is the server's reply object, not the this.article field that names the tag
				// being removed.
				final AppsArticle article = (AppsArticle) result;
				final int status = AppUtils.toInteger(article.getStatus());
				if (status == 1)
					owner.activity.tagView.removeArticle(this.article);
				else
					ToastHelper.showCenteredMessage(owner.activity,
							"删除失败，请重试");

			} else
				ToastHelper.showCenteredMessage(owner.activity,
						"删除失败，请重试");
		} catch (final Exception e) {
			e.printStackTrace();
		}
		// This call sits after the try block, so loading stops even when the cast or status
		// conversion throws.
		owner.activity.stopLoading2();
	}
}
