/*
 * Loads a bitmap through ImageLoader.loadBitmapWithSuffix with the URL and cache key. It then
 * passes a non-null result through ImageCache.roundCorners with half the bitmap's width and
 * recycles the source. Whichever bitmap comes out is posted to the handler before it is returned.
 */
package cn.ralderia.shell.cmke.view;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import cn.ralderia.shell.cmke.util.ImageCache;
import cn.ralderia.shell.cmke.util.ImageLoader;
import com.angel.devil.task.BitmapTask;

final class CircleBitmapTask
  implements BitmapTask
{
  final AppsCacheImageView imageView;
  private final String cacheKey;
  private final boolean circle;
  private final Handler handler;
  private final String url;
  
  CircleBitmapTask(AppsCacheImageView view, String url, String cacheKey, Handler handler)
  {
    this.imageView = view;
    this.url = url;
    this.cacheKey = cacheKey;
    // circle is set to true by the only constructor, so every non-null bitmap takes the rounding
    // path.
    this.circle = true;
    this.handler = handler;
  }
  
  @Override
  public final Bitmap load()
  {
    Message message = new Message();
    Bitmap bitmap = ImageLoader.loadBitmapWithSuffix(this.imageView.context, this.url, this.cacheKey);
    if (this.circle && bitmap != null)
    {
      // For a bitmap 128px wide the third argument is 64. Integer division drops the odd half, so
      // a width of 129 also gives 64.
      Bitmap circleBitmap = ImageCache.roundCorners(this.imageView.context, bitmap, bitmap.getWidth() / 2);
      if (bitmap != null) {
        bitmap.recycle();
      }
      message.obj = circleBitmap;
      this.handler.sendMessage(message);
      return circleBitmap;
    }
    // Reached only when loading gave null, so the handler receives a message whose obj is null.
    message.obj = bitmap;
    this.handler.sendMessage(message);
    return bitmap;
  }
}
