/*
 * Parses the cleaned send-code response into an AppsArticle in the background.
 * SendCodeResultCallback branches on its status.
 */
package cn.ralderia.shell.cmke.activity.session;

import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class ParseSendCodeTask implements ResultSupplier {
	private final String content;
	final SendCodeRequestCallback owner;

	ParseSendCodeTask(SendCodeRequestCallback owner, String content) {
		this.owner = owner;
		this.content = content;
	}

	@Override
	public final Object callback() {
		return AppsArticle.toAppsArticle(content);
	}
}
