package cn.ralderia.shell.cmke.activity.session;

/**
 * onPullDownToRefresh() passes true and onPullUpToRefresh() passes false to registerLogoutReceiver, each after its own list view
 * call.
 */
final class PullRefreshListener
  implements com.lee.pullrefresh.ui.OnRefreshListener
{
  final CMSessionQAndAActivity owner;

  PullRefreshListener(CMSessionQAndAActivity owner)
  {
    this.owner = owner;
  }

  @Override
  public final void onPullDownToRefresh()
  {
    this.owner.listView.beginHeaderAction();
    this.owner.registerLogoutReceiver(true);
  }

  @Override
  public final void onPullUpToRefresh()
  {
    this.owner.listView.beginFooterAction();
    this.owner.registerLogoutReceiver(false);
  }
}
