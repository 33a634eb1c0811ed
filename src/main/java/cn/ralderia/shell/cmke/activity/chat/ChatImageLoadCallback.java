/*
 * Load listener for chat content images. Its imageLoaded body is empty, so a finished load changes
 * no state on the adapter.
 */
package cn.ralderia.shell.cmke.activity.chat;

import cn.ralderia.shell.cmke.util.ImageLoadListener;

//-- 会话内容图片加载完成（不做处理）
final class ChatImageLoadCallback implements ImageLoadListener {
	final ChatListAdapter outer;

	ChatImageLoadCallback(ChatListAdapter parent) {
		this.outer = parent;
	}

	@Override
	public void imageLoaded(Object resource, final String url) {
	}

}
