/*
 * Posted by VoiceTouchListener on release: after the delay it finishes the voice recording, then
 * puts the given touch listener back on the press button, which the release had detached.
 */
package cn.ralderia.shell.cmke.activity.course;

import android.view.View;

final class DelayedTouchRestore implements Runnable {
    final VoiceTouchListener touchListener;
    private final View.OnTouchListener restoreListener;

    DelayedTouchRestore(VoiceTouchListener touchListener, View.OnTouchListener restoreListener) {
        this.touchListener = touchListener;
        this.restoreListener = restoreListener;
    }

    @Override
    public final void run() {
        this.touchListener.activity.finishVoiceRecording();
        this.touchListener.activity.pressButton.setOnTouchListener(this.restoreListener);
    }
}
