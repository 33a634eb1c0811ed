/*
 * Marks the wrapped image view as loaded on every message it handles and ignores the message
 * content.
 */
package cn.ralderia.shell.cmke.view;

import android.os.Handler;
import android.os.Message;

final class CacheImageRefreshHandler
  extends Handler
{
  final AppsCacheImageView imageView;
  
  CacheImageRefreshHandler(AppsCacheImageView view)
  {
    imageView = view;
  }
  
  @Override
  public final void handleMessage(Message msg)
  {
    imageView.setImageLoaded(true);
  }
}
