/*
 * Parses the cleaned change-password response into an AppsArticle in the background.
 * ChangePasswordResultCallback then reads the status from it.
 */
package cn.ralderia.shell.cmke.activity.session;

import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class ParseChangePasswordTask implements ResultSupplier {
	private final String content;
	final ChangePasswordRequestCallback owner;

	ParseChangePasswordTask(ChangePasswordRequestCallback owner, String content) {
		this.owner = owner;
		this.content = content;
	}

	@Override
	public final Object callback() {
		return AppsArticle.toAppsArticle(content);
	}
}
