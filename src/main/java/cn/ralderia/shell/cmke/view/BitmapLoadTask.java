/*
 * Loads a bitmap through ImageLoader, using the image view's context and the stored URL. Before
 * returning the bitmap to the caller, it posts the bitmap in a message's obj to the handler. The
 * handler is therefore notified even when the load gives null.
 */
package cn.ralderia.shell.cmke.view;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import cn.ralderia.shell.cmke.util.ImageLoader;
import com.angel.devil.task.BitmapTask;

final class BitmapLoadTask
  implements BitmapTask
{
  final AppsCacheImageView imageView;
  private final Handler handler;
  private final String url;
  
  BitmapLoadTask(AppsCacheImageView view, String url, Handler handler)
  {
    this.imageView = view;
    this.url = url;
    this.handler = handler;
  }
  
  @Override
  public final Bitmap load()
  {
    Message message = new Message();
    Bitmap bitmap = ImageLoader.loadBitmap(this.imageView.context, this.url);
    message.obj = bitmap;
    this.handler.sendMessage(message);
    return bitmap;
  }
}
