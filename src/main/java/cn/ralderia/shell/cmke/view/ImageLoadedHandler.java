/*
 * For each message, passes msg.obj and the stored tag to the listener when one is set. It then
 * marks the image view as loaded.
 */
package cn.ralderia.shell.cmke.view;

import android.os.Handler;
import android.os.Message;

import cn.ralderia.shell.cmke.util.ImageLoadListener;

final class ImageLoadedHandler
  extends Handler
{
  final AppsCacheImageView imageView;
  private final ImageLoadListener listener;
  private final String tag;
  
  ImageLoadedHandler(AppsCacheImageView view, String tag)
  {
    this.imageView = view;
    this.listener = null;
    this.tag = tag;
  }
  
  @Override
  public final void handleMessage(Message msg)
  {
    Object obj = msg.obj;
    if (this.listener != null) {
      this.listener.imageLoaded(obj, this.tag);
    }
    // This runs whether the message carries a bitmap or null.
    this.imageView.setImageLoaded(true);
  }
}
