/*
 * Pull-to-refresh listener for the city list; both its pull-down and pull-up callbacks do nothing.
 */
package cn.ralderia.shell.cmke.activity;

final class CityRefreshListener implements com.lee.pullrefresh.ui.OnRefreshListener {
   
   final CMCityListActivity activity;
   
   CityRefreshListener(CMCityListActivity cityListActivity) {
      this.activity = cityListActivity;
   }

   public void onPullDownToRefresh() {}

   public void onPullUpToRefresh() {}
}
