package cn.ralderia.shell.cmke.activity.resource;

import com.lee.pullrefresh.ui.j;

/**
 * Reloads the salon city list from the activity.
 */
final class ShaLongCityPullRefreshListener
  implements j
{
  final CMResourceFilterShaLongCityListActivity activity;

  ShaLongCityPullRefreshListener(CMResourceFilterShaLongCityListActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void a()
  {
    // Rebuilds the city list.
    this.activity.loadCities();
  }

  @Override
  public final void b()
  {
  }
}
