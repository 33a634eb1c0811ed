/*
 * Starts voice recording when the press-to-talk effect sound ends, but only if the finger is still
 * down. It shows the voice overlay, sets the elapsed text to "0s" and pollCount to 0, and starts
 * the second update timer.
 */
package cn.ralderia.shell.cmke.activity.group;

import android.media.MediaPlayer;
import android.view.View;

final class PlayCompletionListener implements MediaPlayer.OnCompletionListener
{

	final VoiceTouchListener touchListener;

	PlayCompletionListener(VoiceTouchListener listener)
	{
		touchListener = listener;
	}

	public final void onCompletion(MediaPlayer mediaplayer)
	{
		if(!touchListener.activity.touchReleased)
		{
			touchListener.activity.voiceLayout.setVisibility(View.VISIBLE);
			touchListener.activity.voiceTimeText.setText("0s");
			touchListener.activity.pollCount = 0;
			touchListener.activity.startUpdate2(true, 1000, 1000);
			touchListener.activity.startVoiceRecording();
		}
	}
}
