/*
 * Background worker for CMSessionRegister2Activity that scales the chosen photo and reports the
 * outcome through the supplied handler.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

final class BitmapLoadThread extends Thread
{
  final CMSessionRegister2Activity owner;
  private final Handler handler;

  BitmapLoadThread(CMSessionRegister2Activity owner, Handler handler)
  {
    this.owner = owner;
    this.handler = handler;
  }

  // Scales the chosen photo off the UI thread, then reports back with message 555
  @Override
  public final void run()
  {
    String str = null;
    Bitmap localBitmap = this.owner.scalePhoto();
    if (localBitmap != null)
    {
      // The bitmap itself is not passed on: obj is an empty string when scalePhoto returned a
      // bitmap and null when it returned null, so the receiver learns only success or failure.
      str = "";
      if (!localBitmap.isRecycled())
      {
        localBitmap.recycle();
        System.gc();
      }
    }
    Message localMessage = new Message();
    localMessage.what = 555;
    localMessage.obj = str;
    this.handler.sendMessage(localMessage);
  }
}
