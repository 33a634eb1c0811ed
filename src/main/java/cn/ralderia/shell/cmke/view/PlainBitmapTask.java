/*
 * BitmapTask that loads the bitmap for a tag through ImageLoader using the view's context. It
 * posts the result to the given Handler as Message.obj and also returns it.
 */
package cn.ralderia.shell.cmke.view;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import com.angel.devil.image.BitmapTask;

import cn.ralderia.shell.cmke.util.ImageLoader;

final class PlainBitmapTask implements BitmapTask {
    final AppsCacheImageView view;
    private final String tag;
    private final Handler handler;

    PlainBitmapTask(AppsCacheImageView view, String tag, Handler handler) {
        this.view = view;
        this.tag = tag;
        this.handler = handler;
    }

    @Override
    public final Bitmap loadBitmap() {
        // The message is posted unconditionally before returning, so the handler receives whatever
        // the loader produced, whether or not the caller uses the return value.
        Message message = new Message();
        Bitmap bitmap = ImageLoader.loadBitmap(view.context, tag);
        message.obj = bitmap;
        handler.sendMessage(message);
        return bitmap;
    }
}
