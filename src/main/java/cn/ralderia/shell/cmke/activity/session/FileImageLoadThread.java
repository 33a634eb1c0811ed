/*
 * Worker thread that takes a file path from the intent extra "url", decodes and caches it through
 * CMSessionRegisterActivity, then sends a what 666 message to the handler. msg.obj is an empty
 * string when cacheBitmap returned a bitmap and null otherwise, including for an empty path.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import cn.ralderia.shell.cmke.util.AppUtils;

/** Loads a local image file off the UI thread. */
final class FileImageLoadThread extends Thread {

	private final Intent intent;
	private final Handler handler;
	final CMSessionRegisterActivity activity;

	FileImageLoadThread(CMSessionRegisterActivity activity, Intent intent,
			Handler handler) {
		this.activity = activity;
		this.intent = intent;
		this.handler = handler;
	}

	@Override
	public void run() {
		Object result = null;
		// getExtras() must not be null here, or a NullPointerException ends the thread before any
		// message is sent.
		String path = this.intent.getExtras().getString("url");
		new StringBuilder(String.valueOf(path)).append(" |").toString();
		if (!AppUtils.isNullOrEmpty(path)) {
			Uri uri = Uri.parse("file:///" + path);
			Bitmap bitmap = this.activity.decodeUriAsBitmap(uri);
			bitmap = this.activity.cacheBitmap(bitmap);
			if (bitmap != null) {
				result = "";
				if (!bitmap.isRecycled()) {
					bitmap.recycle();
					System.gc();
				}
			}
		}

		Message msg = new Message();
		msg.what = 666;
		msg.obj = result;
		this.handler.sendMessage(msg);
	}

}
