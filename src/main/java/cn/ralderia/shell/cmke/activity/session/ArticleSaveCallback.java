/*
 * Acts on the parsed reply to an article save. A status of 1 passes the returned id and the notify
 * and stopLoading flags to the activity's onSaveComplete. It then stores a per-member
 * "_UserEdited" preference with value "1". Any other status, or a null result, shows a
 * save-failure toast.
 */
package cn.ralderia.shell.cmke.activity.session;

import cn.ralderia.shell.cmke.data.LoginSession;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.PrefsUtil;
import cn.ralderia.shell.cmke.util.ResultCallback;
import cn.ralderia.shell.cmke.view.ToastHelper;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class ArticleSaveCallback implements ResultCallback {
	private final boolean notify;
	private final boolean stopLoading;
	final ArticleSaveHttpListener owner;

	ArticleSaveCallback(
			final ArticleSaveHttpListener owner,
			final boolean notify,
			final boolean stopLoading) {
		this.owner = owner;
		this.notify = notify;
		this.stopLoading = stopLoading;
	}

	@Override
	public void callback(final Object result) {
		try {
			if (result != null) {
				final AppsArticle article = (AppsArticle) result;
				final int status = AppUtils.toInteger(article.getStatus());
				final String articleId = article.getId();
				if (status == 1) {
					owner.activity.onSaveComplete(articleId, notify, stopLoading);
					// The key is the current member id followed by "_UserEdited", so member id
					// "42" gives "42_UserEdited" and the flag is kept separately for each member.
					PrefsUtil.putPref(
							owner.activity.getApplicationContext(),
							LoginSession
									.getCurrentMemberId(
											owner.activity.getApplicationContext())
									+ "_UserEdited", "1", 5);
				} else
					ToastHelper.showMessage(owner.activity, "保存失败");
			} else
				ToastHelper.showMessage(owner.activity, "保存失败");
		} catch (final Exception e) {
			e.printStackTrace();
		}
		// Runs after the try block whatever the outcome, including when onSaveComplete was already
		// given stopLoading.
		owner.activity.stopLoading2();
	}
}
