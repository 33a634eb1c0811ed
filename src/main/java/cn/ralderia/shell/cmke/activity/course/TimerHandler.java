/*
 * Handler for timer messages. what 1789 ends voice recording through finishVoiceRecording, and
 * what 1234 shows elapsedSeconds with an "s" suffix. Any other code is ignored.
 */
package cn.ralderia.shell.cmke.activity.course;

import android.os.Handler;
import android.os.Message;

final class TimerHandler
  extends Handler
{
  final CMCourseDetailActivity activity;
  
  TimerHandler(CMCourseDetailActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void handleMessage(Message msg)
  {
    if (msg.what == 1789) {
      this.activity.finishVoiceRecording();
    } else if (msg.what == 1234) {
      this.activity.voiceTimeTextView.setText(this.activity.elapsedSeconds + "s");
    }
  }
}
