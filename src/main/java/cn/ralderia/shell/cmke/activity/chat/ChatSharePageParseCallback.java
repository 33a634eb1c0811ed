package cn.ralderia.shell.cmke.activity.chat;

import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.vo.AppsArticle;

/**
 * Turns share-list JSON into a page result through AppsArticle.toPageList.
 */
final class ChatSharePageParseCallback implements ResultSupplier {
    final CMChatShareActivity activity;
    private final String json;

    ChatSharePageParseCallback(CMChatShareActivity activity, String json) {
        this.activity = activity;
        this.json = json;
    }

	@Override
	public Object callback() {
		return AppsArticle.toPageList(json);
	}
}
