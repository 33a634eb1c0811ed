/*
 * Loads the activity's compressed photo on a background thread, recycles it at once and reports
 * code 555. The follow-up runnable then reads activity.photoPath rather than the bitmap.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

/**
 * 模式注册图片回收线程
 */
final class InvestorBitmapRecycleThread extends Thread {
	final CMSessionRegisterPhoneStep3ForInvestorActivity	activity;
	private final Handler									handler;

	InvestorBitmapRecycleThread(CMSessionRegisterPhoneStep3ForInvestorActivity cmsessionregisterphonestep3forinvestoractivity, Handler handler) {
		activity = cmsessionregisterphonestep3forinvestoractivity;
		this.handler = handler;
	}

	@Override
	public final void run() {
		Bitmap bitmap = activity.loadCompressedPhoto();
		Object result = null;
		// An empty string marks success; null, when no bitmap came back, makes the runnable skip
		// didSelectImage.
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
