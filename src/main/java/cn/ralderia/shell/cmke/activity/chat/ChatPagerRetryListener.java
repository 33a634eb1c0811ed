/*
 * Completion callback whose only effect is to call updateBlinkView on the pager activity, the same
 * as ChatPagerRefreshListener.
 */
package cn.ralderia.shell.cmke.activity.chat;

import cn.ralderia.shell.cmke.data.CompletionCallback;

//-- 回调完成后刷新页面状态
final class ChatPagerRetryListener implements CompletionCallback {
	final CMChatPagerActivity activity;

	ChatPagerRetryListener(CMChatPagerActivity chatActivity) {
		this.activity = chatActivity;
	}

	@Override
	public void onComplete() {
		this.activity.updateBlinkView();
	}
}
