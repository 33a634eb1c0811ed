/*
 * Turns photo-scaling result messages back into UI work: for what 555 or 666 it stops the loading
 * indicator and posts a runnable that may call didSelectImage.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.os.Handler;
import android.os.Message;

final class ImageMessageHandler extends Handler
{
  final CMSessionRegister2Activity owner;

  ImageMessageHandler(CMSessionRegister2Activity owner)
  {
    this.owner = owner;
  }

  @Override
  public final void handleMessage(Message message)
  {
    if (message.what == 555)
    {
      this.owner.stopLoading2();
      Object localObject2 = message.obj;
      // A zero delay still defers the runnable to a later pass of the looper instead of running it
      // inside this handleMessage call.
      new Handler().postDelayed(new ImageSelectRunnable(this, localObject2), 0L);
    }
    else if (message.what == 666)
    {
      this.owner.stopLoading2();
      Object localObject1 = message.obj;
      new Handler().postDelayed(new ImageSelectFallbackRunnable(this, localObject1), 0L);
    }
  }
}
