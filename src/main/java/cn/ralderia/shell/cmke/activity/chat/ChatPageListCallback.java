package cn.ralderia.shell.cmke.activity.chat;

import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.vo.AppsArticle;

/**
 * Turns chat page JSON into a page result through AppsArticle.toPageList.
 */
final class ChatPageListCallback implements ResultSupplier {
	final CMChatActivity activity;
	private final String json;

	ChatPageListCallback(CMChatActivity activity, String json) {
		this.activity = activity;
		this.json = json;
	}

	@Override
	public Object callback() {
		return AppsArticle.toPageList(json);
	}
}
