/*
 * Handler that delivers an image load result. msg.obj and the tag go to the optional listener, and
 * the view's load is then marked finished in every case.
 */
package cn.ralderia.shell.cmke.view;

import android.os.Handler;
import android.os.Message;

import cn.ralderia.shell.cmke.util.ImageLoadListener;

final class ImageDeliveryHandler extends Handler {
	private final String tag;
	private final ImageLoadListener listener;
	final AppsCacheImageView view;

	ImageDeliveryHandler(AppsCacheImageView cachedImageView, ImageLoadListener listener, String tag) {
		// The no-argument Handler constructor binds to the constructing thread's Looper.
		super();
		this.view = cachedImageView;
		this.listener = listener;
		this.tag = tag;
	}
			
	@Override
	public final void handleMessage(final Message message) {
		Object obj = message.obj;
		if (listener != null) {
			listener.imageLoaded(obj, tag);
		}
		view.setLoadFinished(true);
	}
}
