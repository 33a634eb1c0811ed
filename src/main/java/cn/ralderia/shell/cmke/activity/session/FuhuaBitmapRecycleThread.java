/*
 * Loads the activity's scaled photo on a background thread, frees the bitmap at once and reports
 * to the handler with code 555.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

/**
 * 模式注册图片回收线程
 */
final class FuhuaBitmapRecycleThread extends Thread {
	final CMSessionRegisterPhoneStep3ForFuhuaActivity	activity;
	private final Handler								handler;

	FuhuaBitmapRecycleThread(CMSessionRegisterPhoneStep3ForFuhuaActivity cmsessionregisterphonestep3forfuhuaactivity, Handler handler) {
		activity = cmsessionregisterphonestep3forfuhuaactivity;
		this.handler = handler;
	}

	@Override
	public final void run() {
		Bitmap bitmap = activity.loadScaledPhoto();
		Object result = null;
		// The bitmap is only a success flag. An empty string marks success, and null makes the
		// follow-up runnable skip didSelectImage, which reads activity.photoPath instead.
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
		handler.sendMessage(message);
	}
}
