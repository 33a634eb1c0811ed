/*
 * Background thread that asks the activity for its scaled photo, recycles that bitmap and posts
 * code 555 to the handler. The message object is empty text when a bitmap came back and null
 * otherwise, which decides whether the image is shown.
 */
package cn.ralderia.shell.cmke.activity.user;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

final class RecycleBitmapThread extends Thread {
	final CMUserDetailActivity activity;
	private final Handler handler;

	RecycleBitmapThread(CMUserDetailActivity activity, Handler handler) {
		this.activity = activity;
		this.handler = handler;
	}

	@Override
	public final void run() {
		String result = null;
		Bitmap bitmap = this.activity.loadScaledPhoto();
		if (bitmap != null) {
			result = "";
			if (!bitmap.isRecycled()) {
				bitmap.recycle();
				System.gc();
			}
		}
		Message message = new Message();
		message.what = 555;
		message.obj = result;
		this.handler.sendMessage(message);
	}
}
