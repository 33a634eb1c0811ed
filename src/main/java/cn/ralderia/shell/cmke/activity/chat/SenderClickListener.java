/*
 * Handles a tap on the sender of a chat entry. While the adapter's animating flag is set, the tap
 * closes the hosting activity. Otherwise, a sender id not flagged by Constants.isErrorCode opens
 * that member's detail screen, with fromChat set to true.
 */
package cn.ralderia.shell.cmke.activity.chat;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import cn.ralderia.shell.cmke.activity.resource.CMResourceDetailActivity;
import cn.ralderia.shell.cmke.config.Constants;
import cn.ralderia.shell.cmke.database.entity.ChatArticle;
import cn.ralderia.shell.cmke.vo.AppsArticle;

//-- 点击对话者事件
final class SenderClickListener implements View.OnClickListener {
	private final ChatArticle article;
	final ChatListAdapter outer;
	
	SenderClickListener(ChatListAdapter chatListAdapter,
			ChatArticle article) {
		this.outer = chatListAdapter;
		this.article = article;
	}

	@Override
	public void onClick(View v) {
		// The adapter's context is cast to Activity here, so this branch needs the adapter to have
		// been created with an Activity.
		if (outer.animating == true) {
			((Activity) outer.context).finish();
		} else {
			String senderId = this.article.getSenderId();
			if (!Constants.isErrorCode(senderId)) {
				// 打开发送者的会员详情
				AppsArticle article = new AppsArticle();
				// A new AppsArticle carries only the member id, as in the member branches of
				// ArticleDetailClickListener.
				article.setMemberId(senderId);
				Intent intent = new Intent(outer.context,
						CMResourceDetailActivity.class);
				intent.putExtra("detail", article);
				intent.putExtra("fromChat", true);
				
				outer.context.startActivity(intent);
			}
		}
	}
}
