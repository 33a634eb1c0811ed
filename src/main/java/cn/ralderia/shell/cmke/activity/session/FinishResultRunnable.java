package cn.ralderia.shell.cmke.activity.session;

import android.app.Activity;

final class FinishResultRunnable
  implements Runnable
{
  final CMSessionRegister2Activity owner;

  FinishResultRunnable(CMSessionRegister2Activity owner)
  {
    this.owner = owner;
  }

  @Override
  public final void run()
  {
    // The activity's own intent is returned as the result data.
    this.owner.setResult(Activity.RESULT_OK, this.owner.getIntent());
    this.owner.finish();
  }
}
