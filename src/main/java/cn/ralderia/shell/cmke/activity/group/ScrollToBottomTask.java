/*
 * Runnable that ChatLoadListener posts 250 ms after a load, and it calls scrollToBottomDelayed on
 * the chat activity.
 */
package cn.ralderia.shell.cmke.activity.group;

final class ScrollToBottomTask implements Runnable {
   final ChatLoadListener parent;

   ScrollToBottomTask(ChatLoadListener parent) {
      this.parent = parent;
   }

   @Override
   public final void run() {
      this.parent.activity.scrollToBottomDelayed();
   }
}
