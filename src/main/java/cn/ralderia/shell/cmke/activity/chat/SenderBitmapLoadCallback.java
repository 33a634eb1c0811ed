/*
 * Keeps the first avatar bitmap that loads successfully in adapter.senderBitmap, so later own rows
 * draw it without loading.
 */
package cn.ralderia.shell.cmke.activity.chat;

import android.graphics.Bitmap;

import cn.ralderia.shell.cmke.util.ImageLoadListener;

final class SenderBitmapLoadCallback implements ImageLoadListener {
	final ChatListAdapter adapter;

	SenderBitmapLoadCallback(ChatListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void imageLoaded(Object image, String tag) {
		// A null result leaves the cache empty, so the next own row tries loading again.
		if (image == null) {
			return;
		}
		// The first bitmap wins, and later loads never replace it.
		if (this.adapter.senderBitmap == null) {
			this.adapter.senderBitmap = (Bitmap) image;
		}
	}
}
