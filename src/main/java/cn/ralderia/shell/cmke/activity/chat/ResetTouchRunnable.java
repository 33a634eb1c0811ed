/*
 * Posted 600 ms after a voice press ends; it finishes the recording first and only then reattaches
 * the touch listener, so the button takes no new press until recording has been wound up.
 */
package cn.ralderia.shell.cmke.activity.chat;

import android.view.View;

final class ResetTouchRunnable implements Runnable {

	ResetTouchRunnable(VoiceTouchListener voicetouchlistener,
			View.OnTouchListener ontouchlistener) {
		owner = voicetouchlistener;
		listener = ontouchlistener;
	}

	@Override
	public final void run() {
		owner.activity.finishVoiceRecord();
		owner.activity.pressButton.setOnTouchListener(listener);
	}

	final VoiceTouchListener owner;
	private final View.OnTouchListener listener;
}
