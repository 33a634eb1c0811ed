/*
 * Contract through which the chat list adapter hands item actions and selection changes to the
 * code that owns it.
 */
package cn.ralderia.shell.cmke.activity.chat;

import cn.ralderia.shell.cmke.database.entity.ChatArticle;

//-- 条目显示事件监听接口
public interface ChatItemActionListener {
	public void onChatItemAction(final ChatListAdapter chatListAdapter,
			final ChatArticle chatArticle);

	public void onSelectionChanged(final String type, final boolean refresh);
}
