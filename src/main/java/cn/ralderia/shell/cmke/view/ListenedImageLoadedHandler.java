/*
 * Handler that passes each message's obj, which may be null, to the image-load listener together
 * with the key fixed at construction. It then hides the view's loading indicator.
 */
package cn.ralderia.shell.cmke.view;

import android.os.Handler;
import android.os.Message;

import cn.ralderia.shell.cmke.util.ImageLoadListener;

final class ListenedImageLoadedHandler extends Handler {

	final AppsImageView view;

	private final String key;
	private final ImageLoadListener listener;
	
	
	ListenedImageLoadedHandler(AppsImageView view,ImageLoadListener listener,String key){
		this.view = view;
		this.listener = listener;
		this.key=key;
	}
	
	@Override
	public void handleMessage(Message msg) {
		Object bmp = msg.obj;
		// listener must be non-null, because it is called without a check.
		listener.imageLoaded(bmp, this.key);
		view.setLoadingHidden(true);
	}
}
