/*
 * Receives the outcome of the image loading threads, which use code 555 for the camera bitmap and
 * 666 for picked or URL images. Either code stops the loading indicator. It then posts a task with
 * zero delay that hands the activity's mediaPath to didSelectImage when the result is not null.
 */
package cn.ralderia.shell.cmke.activity.chat;

import android.os.Handler;
import android.os.Message;

/**
 * 图片信息回调(照相获取或从相册获取)Handler
 *
 */

final class ImageLoadHandler extends Handler {
	final CMChatActivity activity;

	ImageLoadHandler(CMChatActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(final Message msg) {
		if (msg.what == 555) {
			this.activity.stopLoading2();
			final Object result = msg.obj;
			final Handler handler = new Handler();
			final Runnable r = new ImageSelectedTask(this, result);
			handler.postDelayed(r, 0);
		} else if (msg.what == 666) {
			this.activity.stopLoading2();
			final Object result2 = msg.obj;
			final Handler handler2 = new Handler();
			final Runnable r2 = new ImageSelectedRetryTask(this, result2);
			handler2.postDelayed(r2, 0);
		}
	}

}
