package cn.ralderia.shell.cmke.activity.dynamic;

/**
 * Both gestures reload members: a() passes true, b() passes false.
 */
final class OrganizationRefreshListener implements com.lee.pullrefresh.ui.j {
   final CMDynamicOrganizationListFragment fragment;


   OrganizationRefreshListener(CMDynamicOrganizationListFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void a() {
      this.fragment.listView.i();
      this.fragment.loadMembers(true);
   }

   @Override
   public final void b() {
      this.fragment.listView.j();
      this.fragment.loadMembers(false);
   }
}
