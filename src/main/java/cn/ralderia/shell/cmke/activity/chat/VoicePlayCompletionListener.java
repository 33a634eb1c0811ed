/*
 * Starts voice recording once the press sound has finished playing.
 */
package cn.ralderia.shell.cmke.activity.chat;

import android.media.MediaPlayer;
import android.view.View;

final class VoicePlayCompletionListener implements MediaPlayer.OnCompletionListener {

	VoicePlayCompletionListener(
			VoiceTouchListener voicetouchlistener) {
		this.owner = voicetouchlistener;
	}

	@Override
	public final void onCompletion(MediaPlayer mediaplayer) {
		// pendingFlag is set when the finger lifts, so a press that ends before the sound does
		// never starts recording; otherwise the timer text and recordSeconds go back to zero
		// before the update cycle and recording start.
		if (!owner.activity.pendingFlag) {
			// 录音
			owner.activity.voiceLayout.setVisibility(View.VISIBLE);
			owner.activity.voiceTimeText.setText("0s");
			owner.activity.recordSeconds = 0;
			owner.activity.startUpdate2(true, 1000, 1000);
			owner.activity.startRecording();
		}
	}

	final VoiceTouchListener owner;
}
