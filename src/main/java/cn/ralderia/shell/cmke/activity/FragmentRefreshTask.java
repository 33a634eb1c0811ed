/*
 * TimerTask that calls the fragment's onDataLoaded when the timer fires; it runs on the timer's
 * background thread, not on the UI thread.
 */
package cn.ralderia.shell.cmke.activity;

import java.util.TimerTask;

final class FragmentRefreshTask extends TimerTask {
   
   final CMRootFragment fragment;
   
   FragmentRefreshTask(CMRootFragment rootFragment) {
      this.fragment = rootFragment;
   }

   @Override
   public final void run() {
      this.fragment.onDataLoaded();
   }
}
