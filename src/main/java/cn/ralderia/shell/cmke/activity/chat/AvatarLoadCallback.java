/*
 * Keeps the first avatar bitmap that loads on the adapter's receiverBitmap. Null results are
 * ignored, and once a bitmap is stored, later loads never replace it.
 */
package cn.ralderia.shell.cmke.activity.chat;

import android.graphics.Bitmap;

import cn.ralderia.shell.cmke.util.ImageLoadListener;

//-- 会话用户头像
final class AvatarLoadCallback implements ImageLoadListener {
	final ChatListAdapter outer;

	AvatarLoadCallback(ChatListAdapter chatListAdapter) {
		this.outer = chatListAdapter;
	}

	//实现ImageLoadListener类中的imageLoaded函数用来处理异步加载完成后的回调，该函数的参数是加载的图片。
	@Override
	public void imageLoaded(Object resource, String url) {
		if (resource == null) {
			return;
		}
		
		if (this.outer.receiverBitmap == null) {
			this.outer.receiverBitmap = (Bitmap) resource;
		}
	}
}
