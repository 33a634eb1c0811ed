/*
 * Selects the last row of the pull list's inner view to show the newest message, and with an empty
 * list the index is -1.
 */
package cn.ralderia.shell.cmke.activity.group;


final class ListScrollRunnable implements Runnable {
   final CMGroupChatActivity activity;

   ListScrollRunnable(CMGroupChatActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void run() {
      this.activity.listView.getRefreshableView().setSelection(this.activity.messageList.size() - 1);
   }
}
