/*
 * Calls finishRecordingDelayed on the activity for messages whose what is 789; any other message
 * is ignored.
 */
package cn.ralderia.shell.cmke.filters;

import android.os.Handler;
import android.os.Message;

final class VoiceHandler extends Handler
{
  VoiceHandler(CMFilterVoiceActivity activity)
  {
    this.activity = activity;
  }

  public final void handleMessage(Message message)
  {
    if (message.what == 789)
      activity.finishRecordingDelayed();
  }

  final CMFilterVoiceActivity activity;
}
