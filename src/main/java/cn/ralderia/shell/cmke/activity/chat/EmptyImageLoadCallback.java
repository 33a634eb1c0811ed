/*
 * Image load listener that discards the result, passed for own photo thumbnails.
 */
package cn.ralderia.shell.cmke.activity.chat;

import cn.ralderia.shell.cmke.util.ImageLoadListener;

final class EmptyImageLoadCallback implements ImageLoadListener {
	final ChatListAdapter adapter;

	EmptyImageLoadCallback(ChatListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void imageLoaded(Object bitmap, String logString) {
	}
}
