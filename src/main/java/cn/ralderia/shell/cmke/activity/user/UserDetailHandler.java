/*
 * Routes the worker threads' messages: 555 from RecycleBitmapThread and 666 from
 * LoadImageFromIntentThread both end loading, then post a runnable that shows the image if the
 * thread's result is non-null; other codes are ignored.
 */
package cn.ralderia.shell.cmke.activity.user;

import android.os.Handler;
import android.os.Message;

final class UserDetailHandler extends Handler {
	
	final CMUserDetailActivity activity;

	UserDetailHandler(CMUserDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message message) {
		if (message.what == 555) {
			this.activity.stopLoading2();
			Runnable showImage = new ShowImageRunnable(this, message.obj);
			new Handler().postDelayed(showImage, 0L);
		} else if (message.what == 666) {
			this.activity.stopLoading2();
			Runnable showPickedImage = new ShowPickedImageRunnable(this, message.obj);
			new Handler().postDelayed(showPickedImage, 0L);
		}
	}
}
