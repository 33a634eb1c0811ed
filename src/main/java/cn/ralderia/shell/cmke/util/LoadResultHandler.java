/*
 * Passes a finished UrlSaveTask result back: handleMessage forwards message.obj, the bitmap or
 * null, with the stored url to the listener's imageLoaded, on the thread whose Looper built this
 * handler.
 */
package cn.ralderia.shell.cmke.util;

import android.os.Handler;
import android.os.Message;

final class LoadResultHandler extends Handler {

	LoadResultHandler(ImageLoader owner, ImageLoadListener listener, String url)
    {
        super();
        this.owner = owner;
        this.listener = listener;
        this.url = url;
    }

    @Override
    public final void handleMessage(Message message)
    {
        listener.imageLoaded(message.obj, url);
    }

    final ImageLoader owner;
	private final ImageLoadListener listener;
    private final String url;
}
