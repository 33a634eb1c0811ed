/*
 * Loads a bitmap through ImageLoader.loadBitmapSampled with a fixed sample size of 2. When scale
 * is positive, the bitmap is passed through ImageCache.roundCorners with its width times scale,
 * and the source is recycled. Whichever bitmap comes out is posted to the handler and then
 * returned.
 */
package cn.ralderia.shell.cmke.view;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import cn.ralderia.shell.cmke.util.ImageCache;
import cn.ralderia.shell.cmke.util.ImageLoader;
import com.angel.devil.task.BitmapTask;

final class ScaledBitmapTask
  implements BitmapTask
{
  final AppsCacheImageView imageView;
  private final Handler handler;
  private final int sampleSize;
  private final float scale;
  private final String url;
  
  ScaledBitmapTask(AppsCacheImageView view, String url, float scale, Handler handler)
  {
    this.imageView = view;
    this.url = url;
    this.sampleSize = 2;
    this.scale = scale;
    this.handler = handler;
  }
  
  @Override
  public final Bitmap load()
  {
    Message message = new Message();
    Bitmap bitmap = ImageLoader.loadBitmapSampled(this.imageView.context, this.url, this.sampleSize);
    // A scale of zero or less skips roundCorners and posts the loaded bitmap unchanged.
    if (this.scale > 0.0F && bitmap != null)
    {
      // Example: a bitmap 200px wide with scale 0.1 passes 20.0 as the third argument.
      Bitmap scaledBitmap = ImageCache.roundCorners(this.imageView.context, bitmap, bitmap.getWidth() * this.scale);
      if (bitmap != null) {
        bitmap.recycle();
      }
      message.obj = scaledBitmap;
      this.handler.sendMessage(message);
      return scaledBitmap;
    }
    // Reached for a null bitmap or a scale of zero or less.
    message.obj = bitmap;
    this.handler.sendMessage(message);
    return bitmap;
  }
}
