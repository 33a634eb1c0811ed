/*
 * Sets CMProjectAddStep2Activity's result to RESULT_OK and then finishes it, so a caller that
 * started it for a result sees success.
 */
package cn.ralderia.shell.cmke.activity.project;

import android.app.Activity;

final class FinishWithResultRunnable implements Runnable {
    final CMProjectAddStep2Activity activity;

    FinishWithResultRunnable(final CMProjectAddStep2Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
