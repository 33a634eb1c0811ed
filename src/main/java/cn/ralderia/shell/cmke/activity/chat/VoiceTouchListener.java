/*
 * Drives press-to-talk on the chat screen's pressButton. A press plays a sound, and the sound's
 * completion starts recording. Dragging above a threshold sets voiceEnabled false to cancel
 * sending. Lifting the finger sets pendingFlag and hands off to ResetTouchRunnable, which finishes
 * the recording after a delay.
 */
package cn.ralderia.shell.cmke.activity.chat;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.util.DensityUtils;
import cn.ralderia.shell.cmke.util.ImageCache;
import cn.ralderia.shell.cmke.util.SoundPlayer;

final class VoiceTouchListener implements View.OnTouchListener {

	VoiceTouchListener(CMChatActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			// pendingFlag false lets VoicePlayCompletionListener start recording; mediaPath is
			// cleared for the new take.
			activity.pendingFlag = false;
			activity.mediaPath = "";
			activity.pressButton.setText("松开结束");
			activity.pressButton.setBackgroundDrawable(ImageCache.getInstance().loadDrawable(activity.getApplicationContext(),
					R.drawable.chatinput_soundbtnstatus_2));
			SoundPlayer.getInstance(activity).playEffectSound(new VoicePlayCompletionListener(this));
		} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
			activity.pendingFlag = false;
			// sliding far enough up cancels sending
			if (event.getY() <= -DensityUtils.dpToPx(activity.getApplicationContext(),
					80.0F)) {
				// getY is measured from the button's top, so only a drag above the button counts;
				// if 80 dp came to 160 px, a y of -160 or less takes this branch and sets
				// voiceEnabled false.
				activity.voiceStatusText.setText("\u677e\u5f00\u624b\u6307\uff0c\u53d6\u6d88\u53d1\u9001");
				activity.voiceStatusImage.setBackgroundDrawable(ImageCache.getInstance().loadDrawable(activity.getApplicationContext(),
						R.drawable.uce_5));
				activity.voiceEnabled = false;
			} else {
				activity.voiceStatusText.setText("\u624b\u6307\u4e0a\u6ed1\uff0c\u53d6\u6d88\u53d1\u9001");
				activity.voiceStatusImage.setBackgroundDrawable(ImageCache.getInstance().loadDrawable(activity.getApplicationContext(),
						R.drawable.uce_lu));
				activity.voiceEnabled = true;
			}
		} else if (event.getAction() == MotionEvent.ACTION_UP
				|| event.getAction() == MotionEvent.ACTION_CANCEL) {
			activity.pendingFlag = true;
			// Detaching the listener blocks new presses until ResetTouchRunnable reattaches it 600
			// ms later.
			activity.pressButton.setOnTouchListener(null);
			(new Handler()).postDelayed(new ResetTouchRunnable(this, this), 600L);
		}
		// Returning false leaves the event unconsumed, so the button's own touch handling still
		// runs.
		return false;
	}

	final CMChatActivity activity;
}
