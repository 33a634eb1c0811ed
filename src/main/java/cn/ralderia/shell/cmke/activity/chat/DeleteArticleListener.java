/*
 * Resends a chat article when the dialog button is pressed. The old copy is removed from the cache
 * by its key2 and from the activity's article list, and the adapter is refreshed. The content then
 * goes out again through the send method that matches its type.
 */
package cn.ralderia.shell.cmke.activity.chat;

import android.content.DialogInterface;

import cn.ralderia.shell.cmke.database.entity.ChatArticle;
import cn.ralderia.shell.cmke.data.ChatArticleCache;

final class DeleteArticleListener implements DialogInterface.OnClickListener {
	private final ChatArticle article;
	final CMChatActivity activity;
	private final ChatListAdapter adapter;

	DeleteArticleListener(final CMChatActivity activity, final ChatArticle article,
			final ChatListAdapter adapter) {
		this.activity = activity;
		this.article = article;
		this.adapter = adapter;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		dialog.dismiss();
		final String key2 = this.article.getKey2();
		ChatArticleCache.getInstance();
		ChatArticleCache.deleteByKey2(
				activity.getApplicationContext(), key2);
		this.activity.articles.remove(this.article);
		this.adapter.notifyDataSetChanged();
		final int contentType = this.article.getcType();
		// Content type 2 is resent as voice with its stored length, type 3 as an image, and every
		// other value as text.
		if (contentType == 2) {
			this.activity.sendVoiceMessage(
					this.article.getContent(),
					this.article.getContentLength());
		} else if (contentType == 3) {
			this.activity.sendImageMessage(this.article
					.getContent());
		} else {
			this.activity.sendTextMessage(this.article
					.getContent());
		}
	}
}
