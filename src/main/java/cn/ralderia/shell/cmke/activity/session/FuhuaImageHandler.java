/*
 * Dispatches image-thread messages: code 555 (as sent by FuhuaBitmapRecycleThread) and 666 (as
 * sent by the gallery and URL threads) both hide the loading view, then queue a runnable carrying
 * message.obj. Other codes are ignored.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.os.Handler;
import android.os.Message;

final class FuhuaImageHandler extends Handler {
	final CMSessionRegisterPhoneStep3ForFuhuaActivity	activity;

	FuhuaImageHandler(CMSessionRegisterPhoneStep3ForFuhuaActivity cmsessionregisterphonestep3forfuhuaactivity) {
		activity = cmsessionregisterphonestep3forfuhuaactivity;
	}

	@Override
	public final void handleMessage(Message message) {
		if (message.what == 555) {
			activity.stopLoading2();
			Object obj = message.obj;
			// A zero delay defers the runnable until this message has been handled.
			Handler handler = new Handler();
			handler.postDelayed(new FuhuaImageSuccessRunnable(this, obj), 0);
		} else if (message.what == 666) {
			activity.stopLoading2();
			Object obj = message.obj;
			Handler handler = new Handler();
			handler.postDelayed(new FuhuaImageResultRunnable(this, obj), 0);
		}
	}
}
