/*
 * Fetches a bitmap for a URL off the calling thread. It tries ImageLoader's ARGB cache read first,
 * downloads on a miss and writes the download back as PNG. It then posts the bitmap, or null, to
 * the handler as a message with what 0.
 */
package cn.ralderia.shell.cmke.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

final class ArgbBitmapLoadTask implements Runnable {
    private final Context context;

    final ImageLoader loader;

    private final Handler handler;

    private final String url;

    private final boolean useCache;

    ArgbBitmapLoadTask(ImageLoader imageLoader, Context appContext, String imageUrl, Handler targetHandler) {
        this.loader = imageLoader;
        this.context = appContext;
        this.url = imageUrl;
        // Fixed to true, so every download is written back to the cache.
        this.useCache = true;
        this.handler = targetHandler;
    }

    @Override
    public final void run() {
        Bitmap bitmap = null;
        try {
            bitmap = ImageLoader.readCachedBitmapArgb(this.context, this.url);
            if (bitmap == null) {
                bitmap = ImageLoader.downloadBitmapArgb8888(this.url);
                if (this.useCache) {
                    ImageLoader.saveBitmapPng(this.context, bitmap, this.url);
                }
            }
        } catch (OutOfMemoryError error) {
            error.printStackTrace();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        // Sent on every path, so the listener always hears back, with null when both the cache
        // read and the download gave nothing.
        Message message = this.handler.obtainMessage(0, bitmap);
        this.handler.sendMessage(message);
    }
}
