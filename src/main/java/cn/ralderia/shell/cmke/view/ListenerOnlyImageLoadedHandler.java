/*
 * Handler that passes msg.obj, cast to Bitmap, and the tag to the optional listener. It does not
 * mark the view's load as finished.
 */
package cn.ralderia.shell.cmke.view;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import cn.ralderia.shell.cmke.util.ImageLoadListener;

final class ListenerOnlyImageLoadedHandler extends Handler {
	final AppsCacheImageView view;
	private final String tag;
	private final ImageLoadListener listener;
	
	ListenerOnlyImageLoadedHandler(AppsCacheImageView cachedImageView, ImageLoadListener listener, String tag) {
		super();
		this.view = cachedImageView;
		this.listener = listener;
		this.tag = tag;
	}
			
	@Override
	public final void handleMessage(final Message message) {
		if (listener != null) {
			// A non-null obj must be a Bitmap or the cast throws. A null obj reaches the listener
			// as null.
			if (message.obj != null) {
				listener.imageLoaded((Bitmap) message.obj, tag);
			} else {
				listener.imageLoaded(null, tag);
			}
		}
	}
}
