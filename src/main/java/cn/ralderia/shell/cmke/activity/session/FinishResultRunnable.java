package cn.ralderia.shell.cmke.activity.session;

final class FinishResultRunnable
  implements Runnable
{
  final CMSessionRegister2Activity owner;

  FinishResultRunnable(CMSessionRegister2Activity paramCMSessionRegister2Activity)
  {
    this.owner = paramCMSessionRegister2Activity;
  }

  @Override
  public final void run()
  {
    // -1 is Activity.RESULT_OK. The activity's own intent is returned as the result data.
    this.owner.setResult(-1, this.owner.getIntent());
    this.owner.finish();
  }
}
