/*
 * Redraws the wrapped rotation view for every message, whatever it carries, on the thread that
 * owns this handler.
 */
package cn.ralderia.shell.cmke.view;

import android.os.Handler;
import android.os.Message;

final class AutoRotationHandler
  extends Handler
{
  final AppsAutoRotationView view;
  
  AutoRotationHandler(AppsAutoRotationView rotationView)
  {
    this.view = rotationView;
  }
  
  @Override
  public final void handleMessage(Message msg)
  {
    this.view.invalidate();
  }
}
