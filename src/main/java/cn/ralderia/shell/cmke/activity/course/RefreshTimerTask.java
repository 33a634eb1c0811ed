/*
 * TimerTask that calls the activity's onVoiceTick on each run; under a java.util.Timer that call
 * happens on the timer's thread.
 */
package cn.ralderia.shell.cmke.activity.course;

import java.util.TimerTask;

final class RefreshTimerTask extends TimerTask {
   final CMCourseDetailActivity activity;

   RefreshTimerTask(CMCourseDetailActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void run() {
      this.activity.onVoiceTick();
   }
}
