/*
 * Hands a bitmap loaded in the background to an ImageLoadListener on the thread that created this
 * Handler, pairing it with the URL the load was started for, since the message carries only the
 * image.
 */
package cn.ralderia.shell.cmke.util;

import android.os.Handler;
import android.os.Message;

final class ArgbImageLoadHandler extends Handler {
    final ImageLoader loader;

    private final ImageLoadListener listener;
    private final String url;

    ArgbImageLoadHandler(ImageLoader imageLoader, ImageLoadListener imageListener, String imageUrl) {
        this.loader = imageLoader;
        this.listener = imageListener;
        this.url = imageUrl;
    }

    @Override
    public final void handleMessage(Message message) {
        this.listener.imageLoaded(message.obj, this.url);
    }
}
