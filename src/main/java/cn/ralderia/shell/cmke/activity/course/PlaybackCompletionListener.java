/*
 * Runs when the effect sound started by a voice-button press ends. If autoUpdate is still false,
 * which VoiceTouchListener keeps until release, it shows the voice panel with "0s", resets the
 * voice timer, calls startUpdate2(true, 1000, 1000) and starts recording; otherwise it does
 * nothing.
 */
package cn.ralderia.shell.cmke.activity.course;

import android.media.MediaPlayer;
import android.view.View;

final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    final VoiceTouchListener touchListener;

    PlaybackCompletionListener(VoiceTouchListener touchListener) {
        this.touchListener = touchListener;
    }

    @Override
    public final void onCompletion(MediaPlayer player) {
        if (!this.touchListener.activity.autoUpdate) {
            this.touchListener.activity.voiceLayout.setVisibility(View.VISIBLE);
            this.touchListener.activity.voiceTimeTextView.setText("0s");
            CMCourseDetailActivity.resetVoiceTimer(this.touchListener.activity);
            this.touchListener.activity.startUpdate2(true, 1000, 1000);
            this.touchListener.activity.startRecording();
        }
    }
}
