/*
 * Press-to-talk handling for the activity's press button. A press clears the previous voice state
 * and path, relabels and reskins the button and plays an effect sound whose
 * PlaybackCompletionListener starts recording. A drag updates the cancel hint, its image and
 * voiceEnabled from how far above the button the finger is. A release or cancel sets autoUpdate
 * true, detaches this listener and posts DelayedTouchRestore, which 600 ms later finishes the
 * recording and reattaches it; onTouch always returns false.
 */
package cn.ralderia.shell.cmke.activity.course;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.util.DensityUtils;
import cn.ralderia.shell.cmke.util.ImageCache;
import cn.ralderia.shell.cmke.util.SoundPlayer;

final class VoiceTouchListener implements View.OnTouchListener {
    final CMCourseDetailActivity activity;

    VoiceTouchListener(CMCourseDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Recording does not start here; PlaybackCompletionListener
        // starts it once the effect sound ends.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // autoUpdate false on press and move is what PlaybackCompletionListener checks before
            // it starts recording.
            this.activity.autoUpdate = false;
            CMCourseDetailActivity.resetVoiceState(this.activity);
            this.activity.voicePath = "";
            this.activity.pressButton.setText("松开结束");
            Button button = this.activity.pressButton;
            ImageCache.getInstance();
            button.setBackgroundDrawable(ImageCache.loadDrawable(this.activity.getApplicationContext(), R.drawable.chatinput_soundbtnstatus_2));
            SoundPlayer.getInstance(this.activity).playEffectSound(new PlaybackCompletionListener(this));
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // getY is relative to the button, so a negative value is
            // above its top edge. At density 2.0 the limit is -160px.
            this.activity.autoUpdate = false;
            // 手指上滑超过 80dp 时取消发送
            if (event.getY() <= -DensityUtils.dpToPx(this.activity.getApplicationContext(), 80.0F)) {
                this.activity.voiceStatusTextView.setText("松开手指，取消发送");
                ImageView statusImage = this.activity.voiceStatusImageView;
                ImageCache.getInstance();
                statusImage.setBackgroundDrawable(ImageCache.loadDrawable(this.activity.getApplicationContext(), R.drawable.uce_5));
                // voiceEnabled follows the finger on every move: false while it is at or past the
                // limit, true again once it comes back.
                this.activity.voiceEnabled = false;
            } else {
                this.activity.voiceStatusTextView.setText("手指上滑，取消发送");
                ImageView statusImage = this.activity.voiceStatusImageView;
                ImageCache.getInstance();
                statusImage.setBackgroundDrawable(ImageCache.loadDrawable(this.activity.getApplicationContext(), R.drawable.uce_lu));
                this.activity.voiceEnabled = true;
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            // autoUpdate turns true here, so a sound that
            // ends after release starts no recording.
            this.activity.autoUpdate = true;
            // Detaching the listener drops touches until the delayed restore, so a new press
            // within 600 ms starts nothing.
            this.activity.pressButton.setOnTouchListener(null);
            Handler handler = new Handler();
            handler.postDelayed(new DelayedTouchRestore(this, this), 600L);
        }

        // Returning false leaves each event to the button's own handling as well.
        return false;
    }
}
