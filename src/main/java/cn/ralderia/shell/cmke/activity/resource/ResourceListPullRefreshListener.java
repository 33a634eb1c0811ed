/*
 * Starts the pull list's header or footer action, then calls registerLogoutReceiver with true for
 * pull-down and false for pull-up; true is also what ResourceListLoadMoreListener passes for an
 * empty list.
 */
package cn.ralderia.shell.cmke.activity.resource;

import com.lee.pullrefresh.ui.OnRefreshListener;

final class ResourceListPullRefreshListener
  implements OnRefreshListener
{
  final CMResourceListActivity activity;

  ResourceListPullRefreshListener(CMResourceListActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onPullDownToRefresh()
  {
    this.activity.pullRefreshList.beginHeaderAction();
    this.activity.registerLogoutReceiver(true);
  }

  @Override
  public final void onPullUpToRefresh()
  {
    this.activity.pullRefreshList.beginFooterAction();
    this.activity.registerLogoutReceiver(false);
  }
}
