/*
 * Loads the activity's scaled bitmap off the main thread, records its width and height on the
 * activity, and recycles it. It then sends message 555 to the handler. The message obj is an empty
 * string when a bitmap was loaded and null when none was.
 */
package cn.ralderia.shell.cmke.activity.chat;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

final class CameraBitmapThread extends Thread {
	final CMChatActivity activity;
	private final Handler handler;

	CameraBitmapThread(CMChatActivity activity, Handler handler) {
		this.activity = activity;
		this.handler = handler;
	}

	@Override
	public final void run() {
		this.activity.loadScaledBitmap();
		final Bitmap bitmap = this.activity.loadScaledBitmap();
		String result = null;
		if (bitmap != null) {
			result = "";
			activity.imageWidth = bitmap.getWidth();
			activity.imageHeight = bitmap.getHeight();
			if (!bitmap.isRecycled()) {
				bitmap.recycle();
				System.gc();
			}
		}
		final Message msg = new Message();
		msg.what = 555;
		msg.obj = result;
		handler.sendMessage(msg);
	}
}
