/*
 * Closes the forget-password step-two screen, returning RESULT_OK together with the screen's own
 * launching intent as the result data.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.app.Activity;

@SuppressWarnings("unused")
final class FinishWithResultRunnable implements Runnable {

    final CMSessionForgetPasswordStep2Activity activity;

    FinishWithResultRunnable(final CMSessionForgetPasswordStep2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The result is set before finish so the caller receives it when the screen closes.
        activity.setResult(Activity.RESULT_OK, activity.getIntent());
        activity.finish();
    }
}
