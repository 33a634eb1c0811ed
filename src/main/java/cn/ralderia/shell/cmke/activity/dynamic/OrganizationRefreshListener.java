/*
 * Connects pull gestures on the organization list to loadMembers. Each gesture first switches the
 * list view into its header or footer loading state, then starts the load.
 */
package cn.ralderia.shell.cmke.activity.dynamic;

/**
 * Both gestures reload members: onPullDownToRefresh() passes true, onPullUpToRefresh() passes false.
 */
final class OrganizationRefreshListener implements com.lee.pullrefresh.ui.OnRefreshListener {
   final CMDynamicOrganizationListFragment fragment;


   OrganizationRefreshListener(CMDynamicOrganizationListFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onPullDownToRefresh() {
      this.fragment.listView.beginHeaderAction();
      this.fragment.loadMembers(true);
   }

   @Override
   public final void onPullUpToRefresh() {
      this.fragment.listView.beginFooterAction();
      this.fragment.loadMembers(false);
   }
}
