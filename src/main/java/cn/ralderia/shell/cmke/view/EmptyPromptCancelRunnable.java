/*
 * Cancels one toast; ToastHelper.showEmptyPrompt posts it to run 1000 ms after the prompt is
 * shown.
 */
package cn.ralderia.shell.cmke.view;

import android.widget.Toast;

final class EmptyPromptCancelRunnable implements Runnable {
    private final Toast toast;

    EmptyPromptCancelRunnable(final Toast toast) {
        this.toast = toast;
    }

    @Override
    public final void run() {
        this.toast.cancel();
    }
}
