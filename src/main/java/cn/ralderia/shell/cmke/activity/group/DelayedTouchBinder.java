package cn.ralderia.shell.cmke.activity.group;

import android.view.View;

/**
 * Resets the activity's press state and restores the press button's touch listener.
 */
final class DelayedTouchBinder implements Runnable {
    final VoiceTouchListener owner;

    private final View.OnTouchListener touchListener;

    /**
     * The listener is kept as given and set again on every run, so running twice ends the same
     * way.
     */
    DelayedTouchBinder(VoiceTouchListener owner,
                       View.OnTouchListener listener) {
        this.owner = owner;
        this.touchListener = listener;
    }

    @Override
    public final void run() {
        // The press state is reset before the listener is reattached.
        owner.activity.finishVoiceRecording();
        owner.activity.pressButton.setOnTouchListener(touchListener);
    }
}
