/*
 * Worker thread that asks CMSessionRegisterActivity for a scaled bitmap, recycles it, and sends
 * what 555 to the handler with an empty-string obj when scaling produced a bitmap, or null when it
 * did not.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

/** Reclaims the temporary bitmap used for photo processing. */
final class RecycleBitmapThread extends Thread {

	private final Handler handler;
	final CMSessionRegisterActivity activity;

	RecycleBitmapThread(CMSessionRegisterActivity activity, Handler handler) {
		this.activity = activity;
		this.handler = handler;
	}

	@Override
	public void run() {
		Bitmap bitmap = this.activity.scaleBitmap();
		Object result = null;
		if (bitmap != null) {
			result = "";
			// The bitmap is not kept here, so its pixel memory is freed at once.
			if (!bitmap.isRecycled()) {
				bitmap.recycle();
				System.gc();
			}
		}

		Message msg = new Message();
		msg.what = 555;
		msg.obj = result;
		this.handler.sendMessage(msg);
	}

}
