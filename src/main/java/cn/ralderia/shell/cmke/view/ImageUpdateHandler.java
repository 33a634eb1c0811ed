/*
 * Handler that ignores each message's contents and records on the view that its load finished.
 */
package cn.ralderia.shell.cmke.view;

import android.os.Handler;
import android.os.Message;

final class ImageUpdateHandler extends Handler {
	final AppsCacheImageView view;
	ImageUpdateHandler(AppsCacheImageView cachedImageView) {
		super();
		this.view = cachedImageView;
	}
			
	@Override
	public final void handleMessage(final Message message) {
		view.setLoadFinished(true);
	}
}
