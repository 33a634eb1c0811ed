package cn.ralderia.shell.cmke.activity.group;

/**
 * a() reloads with loadMessages(false) and b() with loadMessages(true), each after a call on the
 * pull view.
 */
final class PullRefreshListener implements com.lee.pullrefresh.ui.j {
   final CMGroupChatActivity activity;

   PullRefreshListener(CMGroupChatActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void a() {
      this.activity.pullListView.i();
      this.activity.loadMessages(false);
   }

   @Override
   public final void b() {
      this.activity.pullListView.j();
      this.activity.loadMessages(true);
   }
}
