package cn.ralderia.shell.cmke.activity.session;

/**
 * a() passes true and b() passes false to registerLogoutReceiver, each after its own list view
 * call.
 */
final class PullRefreshListener
  implements com.lee.pullrefresh.ui.j
{
  final CMSessionQAndAActivity owner;

  PullRefreshListener(CMSessionQAndAActivity paramCMSessionQAndAActivity)
  {
    this.owner = paramCMSessionQAndAActivity;
  }

  @Override
  public final void a()
  {
    this.owner.listView.i();
    this.owner.registerLogoutReceiver(true);
  }

  @Override
  public final void b()
  {
    this.owner.listView.j();
    this.owner.registerLogoutReceiver(false);
  }
}
