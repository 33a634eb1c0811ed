/*
 * Judges the parsed save response: status 1 calls onArticleSaved, and any other status or a null
 * result shows a save-failed toast.
 */
package cn.ralderia.shell.cmke.activity.user;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.ResultCallback;
import cn.ralderia.shell.cmke.view.ToastHelper;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class SaveArticleResultCallback implements ResultCallback {
	final SaveArticleHttpCallback parent;

	SaveArticleResultCallback(SaveArticleHttpCallback parent) {
		this.parent = parent;
	}

	@Override
	public final void callback(Object result) {
		try {
			if (result != null) {
				AppsArticle article = (AppsArticle) result;
				// A failed cast or status conversion throws into the catch below, which prints it
				// and shows no toast.
				if (AppUtils.toInteger(article.getStatus()).intValue() == 1) {
					this.parent.activity.onArticleSaved();
				} else {
					ToastHelper.showMessage(this.parent.activity, "保存失败");
				}
			} else {
				ToastHelper.showMessage(this.parent.activity, "保存失败");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// This sits outside the try, so loading ends even when the status check throws.
		this.parent.activity.stopLoading2();
	}

}
