package cn.ralderia.shell.cmke.view;

import android.widget.Toast;

/**
 * Cancels the toast given at construction when the Handler runs it.
 */
final class ToastCancelRunnable3 implements Runnable {
    private final Toast toast;

    ToastCancelRunnable3(final Toast toast) {
        this.toast = toast;
    }

    @Override
    public final void run() {
        this.toast.cancel();
    }
}
