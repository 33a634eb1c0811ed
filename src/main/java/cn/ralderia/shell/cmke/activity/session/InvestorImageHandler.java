/*
 * Dispatches image-thread messages on the handler's thread: code 555 (as sent by
 * InvestorBitmapRecycleThread) and 666 (as sent by the gallery and URL threads) both hide loading,
 * then queue a runnable with message.obj. Other codes do nothing.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.os.Handler;
import android.os.Message;

/**
 * 模式注册图片回调
 */
final class InvestorImageHandler extends Handler {
	final CMSessionRegisterPhoneStep3ForInvestorActivity	activity;

	InvestorImageHandler(CMSessionRegisterPhoneStep3ForInvestorActivity cmsessionregisterphonestep3forinvestoractivity) {
		activity = cmsessionregisterphonestep3forinvestoractivity;
	}

	@Override
	public final void handleMessage(Message message) {
		if (message.what == 555) {
			activity.stopLoading2();
			Object obj = message.obj;
			// A zero delay runs the runnable after this message returns.
			Handler handler = new Handler();
			handler.postDelayed(new InvestorImageSuccessRunnable(this, obj), 0);
		} else if (message.what == 666) {
			activity.stopLoading2();
			Object obj = message.obj;
			Handler handler = new Handler();
			handler.postDelayed(new InvestorImageResultRunnable(this, obj), 0);
		}
	}
}
