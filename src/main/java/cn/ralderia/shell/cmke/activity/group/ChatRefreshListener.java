package cn.ralderia.shell.cmke.activity.group;

/**
 * onPullDownToRefresh() reloads with loadMessages(false) and onPullUpToRefresh() with loadMessages(true), each after a call on the
 * pull view.
 */
final class ChatRefreshListener implements com.lee.pullrefresh.ui.OnRefreshListener {
   final CMGroupChatActivity activity;

   ChatRefreshListener(CMGroupChatActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onPullDownToRefresh() {
      this.activity.listView.beginHeaderAction();
      this.activity.loadMessages(false);
   }

   @Override
   public final void onPullUpToRefresh() {
      this.activity.listView.beginFooterAction();
      this.activity.loadMessages(true);
   }
}
