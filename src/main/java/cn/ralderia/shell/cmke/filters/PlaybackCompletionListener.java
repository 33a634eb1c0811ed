/*
 * Runs when media playback finishes. It resets the activity's recorded-second count to zero, calls
 * startUpdate(true, 0, 1000), and then starts a new recording.
 */
package cn.ralderia.shell.cmke.filters;

import android.media.MediaPlayer;

final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
	
	final VoiceTouchListener owner;

	PlaybackCompletionListener(VoiceTouchListener owner) {
		this.owner = owner;
	}

	@Override
	public final void onCompletion(MediaPlayer mmediaplayer) {
		owner.activity.recordSeconds = 0;
		owner.activity.startUpdate(true, 0, 1000);
		owner.activity.startRecording();
	}
}
