package cn.ralderia.shell.cmke.activity.dynamic;

/**
 * Both gestures end in registerLogoutReceiver: a() passes true, b() passes false.
 */
final class DynamicListRefreshListener implements com.lee.pullrefresh.ui.j {
   final CMDynamicListActivity activity;


   DynamicListRefreshListener(CMDynamicListActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void a() {
      this.activity.listView.i();
      this.activity.registerLogoutReceiver(true);
   }

   @Override
   public final void b() {
      this.activity.listView.j();
      this.activity.registerLogoutReceiver(false);
   }
}
