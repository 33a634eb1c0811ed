/*
 * Main-thread receiver for the image worker threads: what 555 and what 666 both stop the loading
 * indicator and post a runnable that calls didSelectImage when msg.obj is not null.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.os.Handler;
import android.os.Message;

/** Dispatches image-loading results back onto the UI thread. */
final class ImageResultHandler extends Handler {

	final CMSessionRegisterActivity activity;

	ImageResultHandler(CMSessionRegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 555) {
			activity.stopLoading2();
			Object result = msg.obj;
			// A new Handler binds to the current looper, so the runnable runs after this message
			// is done.
			Handler handler = new Handler();
			ImageSelectedRunnable task = new ImageSelectedRunnable(this,
					result);
			handler.postDelayed(task, 0);
		} else if (msg.what == 666) {
			activity.stopLoading2();
			Object result = msg.obj;
			Handler handler = new Handler();
			ImageSelectedFromFileRunnable task = new ImageSelectedFromFileRunnable(
					this, result);
			handler.postDelayed(task, 0);
		}
	}

}
