/*
 * Handler that ignores what the message carries and only marks the view's load as finished, on the
 * Looper of the thread that created it.
 */
package cn.ralderia.shell.cmke.view;

import android.os.Handler;
import android.os.Message;

final class ImageInvalidateHandler extends Handler {

	final AppsCacheImageView view;
	ImageInvalidateHandler(AppsCacheImageView cachedImageView) {
		super();
		this.view = cachedImageView;
	}
			
	@Override
	public final void handleMessage(final Message message) {
		view.setLoadFinished(true);
	}
}
