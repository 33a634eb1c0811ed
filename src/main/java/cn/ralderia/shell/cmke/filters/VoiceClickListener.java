/*
 * Routes clicks on CMFilterVoiceActivity's controls. Close stops recording and closes the screen,
 * post stops recording and uploads, and re-record stops recording and switches back to the record
 * controls. Play stops an active recording or else plays the local voice.
 */
package cn.ralderia.shell.cmke.filters;

import android.view.View;

final class VoiceClickListener
  implements android.view.View.OnClickListener
{
  VoiceClickListener(CMFilterVoiceActivity activity)
  {
    this.activity = activity;
  }

  public final void onClick(View view)
  {
    if (view == activity.closeButton)
    {
      activity.stopRecording();
      activity.finish();
    } else
    {
      // Every branch but play calls stopRecording first, so a recording in progress ends before
      // the screen changes or the upload begins.
      if (view == activity.postButton)
      {
        activity.stopRecording();
        activity.uploadRecordedVoice();
        return;
      }
      if (view == activity.rerecordButton)
      {
        activity.stopRecording();
        activity.postButton.setVisibility(View.GONE);
        activity.rerecordButton.setVisibility(View.GONE);
        activity.recordButton.setVisibility(View.VISIBLE);
        activity.recordLayout.setVisibility(View.VISIBLE);
        activity.playLayout.setVisibility(View.GONE);
        return;
      }
      if (view == activity.playButton)
        if (activity.isRecording())
          activity.stopRecording();
        else
          activity.playLocalVoice();
    }
  }

  final CMFilterVoiceActivity activity;
}
