/*
 * Drives press-to-record on the chat's press button through shared activity fields. Pressing
 * clears currentFilePath, marks the touch as held and plays an effect sound. Its
 * PlayCompletionListener starts recording only while touchReleased is false, so a release before
 * the sound ends records nothing. Moving sets isSendable from the finger's height, and releasing
 * marks touchReleased.
 */
package cn.ralderia.shell.cmke.activity.group;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.util.DensityUtils;
import cn.ralderia.shell.cmke.util.ImageCache;
import cn.ralderia.shell.cmke.util.SoundPlayer;

/**
 * Press-to-record.
 */
final class VoiceTouchListener implements View.OnTouchListener
{

	final CMGroupChatActivity activity;

	VoiceTouchListener(CMGroupChatActivity chatActivity)
	{
		activity = chatActivity;
	}

	public final boolean onTouch(View view, MotionEvent motionevent)
	{
		if(motionevent.getAction() == MotionEvent.ACTION_DOWN)
		{
			activity.touchReleased = false;
			activity.currentFilePath = "";
			activity.pressButton.setText("松开结束");
			activity.pressButton.setBackgroundDrawable(ImageCache.getInstance().loadDrawable(activity.getApplicationContext(), R.drawable.chatinput_soundbtnstatus_2));
			SoundPlayer.getInstance(activity).playEffectSound(new PlayCompletionListener(this));
		} else
		if(motionevent.getAction() == MotionEvent.ACTION_MOVE)
		{
			// getY is relative to the button, so the cancel zone starts 80 dp (converted to
			// pixels) above its top, and moving back below that line makes the message sendable
			// again.
			activity.touchReleased = false;
			// sliding up far enough cancels sending
			if(motionevent.getY() <= (float)(-DensityUtils.dipToPx(activity.getApplicationContext(), 80F)))
			{
				activity.voiceStatusTextView.setText("松开手指，取消发送");
				activity.voiceStatusImage.setBackgroundDrawable(ImageCache.getInstance().loadDrawable(activity.getApplicationContext(), R.drawable.uce_5));
				activity.isSendable = false;
			} else
			{
				activity.voiceStatusTextView.setText("手指上滑，取消发送");
				activity.voiceStatusImage.setBackgroundDrawable(ImageCache.getInstance().loadDrawable(activity.getApplicationContext(), R.drawable.uce_lu));
				activity.isSendable = true;
			}
		} else
		if(motionevent.getAction() == MotionEvent.ACTION_UP || motionevent.getAction() == MotionEvent.ACTION_CANCEL)
		{
			activity.touchReleased = true;
			// From here this listener no longer handles the button's touches; a DelayedTouchBinder
			// is posted to run 600 ms later.
			activity.pressButton.setOnTouchListener(null);
			(new Handler()).postDelayed(new DelayedTouchBinder(this, this), 600L);
		}
		// Never consumes the event, so the button's own touch handling still runs.
		return false;
	}
}
