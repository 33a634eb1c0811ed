/*
 * Passes image-load results on to a handler. A successful load posts a message with the bitmap in
 * obj. A failed load posts an empty message whose obj is null. Either way the receiving handler
 * runs its code on its own thread.
 */
package cn.ralderia.shell.cmke.view;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import com.angel.devil.view.ImageLoadCallback;

final class BitmapCallback
  implements ImageLoadCallback
{
  final AppsCacheImageView imageView;
  private final Handler handler;
  
  BitmapCallback(AppsCacheImageView view, Handler handler)
  {
    this.imageView = view;
    this.handler = handler;
  }
  
  @Override
  public final void onFailed()
  {
    Message message = new Message();
    this.handler.sendMessage(message);
  }
  
  @Override
  public final void onLoaded(Bitmap bitmap)
  {
    Message message = new Message();
    message.obj = bitmap;
    this.handler.sendMessage(message);
  }
}
