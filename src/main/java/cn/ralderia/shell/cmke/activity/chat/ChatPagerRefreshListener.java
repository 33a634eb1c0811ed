/*
 * Completion callback. When the awaited work finishes, it asks the pager activity to update its
 * blink view.
 */
package cn.ralderia.shell.cmke.activity.chat;

import cn.ralderia.shell.cmke.data.CompletionCallback;

//-- 回调完成后刷新页面状态
final class ChatPagerRefreshListener implements CompletionCallback {
	final CMChatPagerActivity activity;

	ChatPagerRefreshListener(CMChatPagerActivity chatActivity) {
		this.activity = chatActivity;
	}

	@Override
	public void onComplete() {
		this.activity.updateBlinkView();
	}
}
