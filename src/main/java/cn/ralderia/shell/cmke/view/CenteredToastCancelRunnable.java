/*
 * Cancels one toast; ToastHelper.showCenteredMessage posts it to run 1000 ms after the toast is
 * shown.
 */
package cn.ralderia.shell.cmke.view;

import android.widget.Toast;

final class CenteredToastCancelRunnable implements Runnable {
    private final Toast toast;

    CenteredToastCancelRunnable(final Toast toast) {
        this.toast = toast;
    }

    @Override
    public final void run() {
        this.toast.cancel();
    }
}
