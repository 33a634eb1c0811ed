/*
 * Parses the cleaned verify-code response into an AppsArticle in the background.
 * VerifyCodeResultCallback branches on its status.
 */
package cn.ralderia.shell.cmke.activity.session;

import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class ParseVerifyCodeTask implements ResultSupplier {
	private final String content;
	final VerifyCodeRequestCallback owner;

	ParseVerifyCodeTask(VerifyCodeRequestCallback owner, String content) {
		this.owner = owner;
		this.content = content;
	}

	@Override
	public final Object callback() {
		return AppsArticle.toAppsArticle(content);
	}
}
