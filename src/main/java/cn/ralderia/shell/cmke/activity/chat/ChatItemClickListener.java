/*
 * Passes a click on one chat entry to the adapter's clickListener, along with the adapter and the
 * entry bound at construction.
 */
package cn.ralderia.shell.cmke.activity.chat;

import android.view.View;

import cn.ralderia.shell.cmke.database.entity.ChatArticle;
import cn.ralderia.shell.cmke.util.AppUtils;

//-- 对话点击事件（交给监听者处理）
final class ChatItemClickListener implements View.OnClickListener {
	private final ChatArticle article;
	final ChatListAdapter outer;

	//构造函数
	ChatItemClickListener(ChatListAdapter adapter,
			ChatArticle article) {
		this.outer = adapter;
		this.article = article;
	}
	
	//处理相关点击函数
	@Override
	public void onClick(View view) {
		AppUtils.disableViewTemporarily(view);

		// The listener is optional. When none is set, the click only runs the temporary disable of
		// the view.
		if (outer.clickListener != null) {
			outer.clickListener.onChatItemAction(outer, this.article);
		}
	}
}
