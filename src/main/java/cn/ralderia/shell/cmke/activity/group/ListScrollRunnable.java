package cn.ralderia.shell.cmke.activity.group;

import android.widget.ListView;

/**
 * Targets position size - 1, the last message.
 */
final class ListScrollRunnable implements Runnable {
   final CMGroupChatActivity activity;

   ListScrollRunnable(CMGroupChatActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void run() {
      ((ListView)this.activity.listView.getRefreshableView()).setSelection(this.activity.messageList.size() - 1);
   }
}
