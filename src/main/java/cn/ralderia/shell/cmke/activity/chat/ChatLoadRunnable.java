/*
 * Runnable that scrolls the chat activity to its last item by calling scrollToBottom(true, 0).
 */
package cn.ralderia.shell.cmke.activity.chat;

//-- 聊天项滑动到最后一个
final class ChatLoadRunnable implements Runnable {
	final CMChatActivity activity;

	ChatLoadRunnable(CMChatActivity chatActivity) {
		this.activity = chatActivity;
	}

	@Override
	public void run() {
		this.activity.scrollToBottom(true, 0);
	}
}
