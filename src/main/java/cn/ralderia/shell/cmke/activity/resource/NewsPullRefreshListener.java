/*
 * Pulling down the news list reloads its columns through the activity's loadColumns; pulling up
 * does nothing.
 */
package cn.ralderia.shell.cmke.activity.resource;

import com.lee.pullrefresh.ui.OnRefreshListener;

final class NewsPullRefreshListener
  implements OnRefreshListener
{
  final CMResourceFilterNewsActivity activity;

  NewsPullRefreshListener(CMResourceFilterNewsActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onPullDownToRefresh()
  {
    this.activity.loadColumns();
  }

  /**
   * Left empty, so a pull-up gesture triggers no load.
   */
  @Override
  public final void onPullUpToRefresh()
  {
  }
}
