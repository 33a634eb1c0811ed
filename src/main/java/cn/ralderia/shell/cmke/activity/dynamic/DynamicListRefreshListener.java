/*
 * Connects the pull-to-refresh list in CMDynamicListActivity to its loader. Each gesture first
 * puts the list view into its header or footer loading state, then triggers the load.
 */
package cn.ralderia.shell.cmke.activity.dynamic;

/**
 * Both gestures end in registerLogoutReceiver: onPullDownToRefresh() passes true, onPullUpToRefresh() passes false.
 */
final class DynamicListRefreshListener implements com.lee.pullrefresh.ui.OnRefreshListener {
   final CMDynamicListActivity activity;


   DynamicListRefreshListener(CMDynamicListActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onPullDownToRefresh() {
      // The header action is started before the load so the indicator is already showing while it
      // runs.
      this.activity.listView.beginHeaderAction();
      this.activity.registerLogoutReceiver(true);
   }

   @Override
   public final void onPullUpToRefresh() {
      this.activity.listView.beginFooterAction();
      this.activity.registerLogoutReceiver(false);
   }
}
