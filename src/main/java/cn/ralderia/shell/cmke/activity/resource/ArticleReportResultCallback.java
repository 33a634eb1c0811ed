/*
 * Turns a parsed report response into a toast on the detail activity, reached through the request
 * callback's owner. Status 1 gives the success message; any other status or a null result gives
 * the failure message.
 */
package cn.ralderia.shell.cmke.activity.resource;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.ResultCallback;
import cn.ralderia.shell.cmke.view.ToastHelper;
import cn.ralderia.shell.cmke.vo.AppsArticle;

/**
 * The class <code>ArticleReportResultCallback</code>
 */
final class ArticleReportResultCallback implements ResultCallback {

	final ArticleReportRequestCallback owner;

	ArticleReportResultCallback(final ArticleReportRequestCallback owner) {
		this.owner = owner;
	}

	@Override
	public final void callback(final Object obj) {
		// Stops loading before the result is inspected, so the indicator clears even if the cast
		// throws.
		this.owner.owner.stopLoading2();
		try {
			if (obj != null) {
				final AppsArticle article = (AppsArticle) obj;
				if (1 == AppUtils.toInteger(article.getStatus()))
					ToastHelper.showMessage(this.owner.owner, "\u4e3e\u62a5\u6210\u529f");
				else
					ToastHelper.showMessage(this.owner.owner, "\u63d0\u4ea4\u5931\u8d25");
			} else
				ToastHelper.showMessage(this.owner.owner, "\u63d0\u4ea4\u5931\u8d25");
		} catch (final Exception e) {
			e.printStackTrace();
		}
	}
}
