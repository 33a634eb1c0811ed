/*
 * When the action fires on an empty list, it shows the loading view and calls
 * registerLogoutReceiver(true); with any articles present it does nothing.
 */
package cn.ralderia.shell.cmke.activity.resource;

import cn.ralderia.shell.cmke.view.ActionListener;

final class ResourceListLoadMoreListener
  implements ActionListener
{
  final CMResourceListActivity activity;

  ResourceListLoadMoreListener(CMResourceListActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onAction()
  {
    if (this.activity.articles.size() == 0)
    {
      this.activity.noDataView.showLoading();
      this.activity.registerLogoutReceiver(true);
    }
  }
}
