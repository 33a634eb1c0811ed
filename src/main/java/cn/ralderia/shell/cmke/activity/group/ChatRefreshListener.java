package cn.ralderia.shell.cmke.activity.group;

/**
 * a() reloads with loadMessages(false) and b() with loadMessages(true), each after a call on the
 * pull view.
 */
final class ChatRefreshListener implements com.lee.pullrefresh.ui.j {
   final CMGroupChatActivity activity;

   ChatRefreshListener(CMGroupChatActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void a() {
      this.activity.listView.i();
      this.activity.loadMessages(false);
   }

   @Override
   public final void b() {
      this.activity.listView.j();
      this.activity.loadMessages(true);
   }
}
