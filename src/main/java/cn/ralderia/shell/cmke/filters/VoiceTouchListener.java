/*
 * Drives press-to-record on the activity's record button. A press changes the button text and
 * plays an effect sound that reports completion to a PlaybackCompletionListener. A release or
 * cancel calls startUpdate(false, 0, 0) and then finishRecordingDelayed.
 */
package cn.ralderia.shell.cmke.filters;

import android.view.MotionEvent;
import android.view.View;

import cn.ralderia.shell.cmke.util.SoundPlayer;

final class VoiceTouchListener
  implements android.view.View.OnTouchListener
{
  VoiceTouchListener(CMFilterVoiceActivity activity)
  {
    this.activity = activity;
  }

  /**
   * Moves are ignored, and a cancel ends recording the same way a release does.
   */
  public final boolean onTouch(View view, MotionEvent motionevent)
  {
    if (motionevent.getAction() == MotionEvent.ACTION_DOWN)
    {
      activity.recordButton.setText("\u677E\u5F00\u7ED3\u675F");
      SoundPlayer.getInstance(activity).playEffectSound(new PlaybackCompletionListener(this));
    } else
    if (motionevent.getAction() != MotionEvent.ACTION_MOVE)
      if ((motionevent.getAction() == MotionEvent.ACTION_UP) || (motionevent.getAction() == MotionEvent.ACTION_CANCEL))
      {
        activity.startUpdate(false, 0, 0);
        activity.finishRecordingDelayed();
      }
    // Returning false leaves the event unconsumed, so the view's own touch handling still runs.
    return false;
  }

  final CMFilterVoiceActivity activity;
}
