/*
 * Passes bitmap loading results to a Handler as Messages. Each outcome becomes a fresh Message
 * sent to the stored handler. On success obj holds the loaded Bitmap; on failure obj is left null.
 * what stays 0 in both cases, so a null obj is the only sign of failure.
 */
package cn.ralderia.shell.cmke.view;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import com.angel.devil.view.BitmapLoadCallback;

final class ImageLoadHandlerCallback implements BitmapLoadCallback {
    private final Handler handler;

    final AppsCacheImageView cacheImageView;

    ImageLoadHandlerCallback(final AppsCacheImageView cacheImageView, final Handler handler) {
        this.cacheImageView = cacheImageView;
        this.handler = handler;
    }

    @Override
    public final void onFailed() {
        final Message message = new Message();
        this.handler.sendMessage(message);
    }

    @Override
    public final void onBitmapLoaded(final Bitmap obj) {
        final Message message = new Message();
        message.obj = obj;
        this.handler.sendMessage(message);
    }
}
