/*
 * Handler that, for each message, passes its obj and the stored key to the listener if one was
 * given, then calls setLoadingVisible(true) on the view. It runs on the Looper of the thread that
 * created it.
 */
package cn.ralderia.shell.cmke.view;

import android.os.Handler;
import android.os.Message;
import cn.ralderia.shell.cmke.util.ImageLoadListener;

/**
 * 图片异步加载Handler
 */
final class DefaultResImageLoadedHandler extends Handler {

	final AppsCacheImageView view;
	private final ImageLoadListener callback;
	private final String key;

	/**   
	 *    
	 * @param callback Bitmap加载完后的回调
	 */
	DefaultResImageLoadedHandler(final AppsCacheImageView view,final ImageLoadListener callback,
			final String key) {
		this.view = view;
		this.callback = callback;
		this.key = key;
	}

	@Override
	public final void handleMessage(final Message msg) {
			Object obj = msg.obj;
		    if (this.callback != null) {
		      // obj is passed on unchecked, so the listener must cope with null.
		      this.callback.imageLoaded(obj, this.key);
		    }
		    view.setLoadingVisible(true);
	}

}
