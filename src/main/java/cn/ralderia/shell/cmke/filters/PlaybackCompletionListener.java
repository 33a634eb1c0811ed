package cn.ralderia.shell.cmke.filters;

import android.media.MediaPlayer;

final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
	
	final RefreshListener owner;

	PlaybackCompletionListener(RefreshListener owner) {
		this.owner = owner;
	}

	/**
	 * When playback ends, updates restart and a recording file is prepared for the next take.
	 */
	@Override
	public final void onCompletion(MediaPlayer mmediaplayer) {
		CMFilterVoiceActivity.access$3700(owner.activity);
		owner.activity.startUpdate(true, 0, 1000);
		owner.activity.prepareRecordFile();
	}
}
