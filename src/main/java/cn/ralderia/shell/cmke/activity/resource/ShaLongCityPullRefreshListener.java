/*
 * Pulling down reloads the ShaLong city list through loadCities; pulling up is ignored, so the
 * gesture never loads more entries.
 */
package cn.ralderia.shell.cmke.activity.resource;

import com.lee.pullrefresh.ui.OnRefreshListener;

final class ShaLongCityPullRefreshListener
  implements OnRefreshListener
{
  final CMResourceFilterShaLongCityListActivity activity;

  ShaLongCityPullRefreshListener(CMResourceFilterShaLongCityListActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onPullDownToRefresh()
  {
    this.activity.loadCities();
  }

  @Override
  public final void onPullUpToRefresh()
  {
  }
}
