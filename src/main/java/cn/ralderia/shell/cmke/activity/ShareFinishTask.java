/*
 * Runnable that closes the share activity by calling finish on it.
 */
package cn.ralderia.shell.cmke.activity;

final class ShareFinishTask implements Runnable {
   
   final CMShareActivity activity;
   
   ShareFinishTask(CMShareActivity shareActivity) {
      this.activity = shareActivity;
   }
   
   @Override
   public void run() {
      this.activity.finish();
   }
}
