package cn.ralderia.shell.cmke.activity.resource;

import com.lee.pullrefresh.ui.j;

/**
 * Reloads the column list from the activity.
 */
final class NewsPullRefreshListener
  implements j
{
  final CMResourceFilterNewsActivity activity;

  NewsPullRefreshListener(CMResourceFilterNewsActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void a()
  {
    // Reloads from scratch and rebuilds the list.
    this.activity.loadColumns();
  }

  @Override
  public final void b()
  {
  }
}
