/*
 * Keeps a busy flag that start() raises and a background HandlerThread clears about one second
 * later, so isBusy() reports true for roughly that second after each start().
 */
package cn.ralderia.shell.cmke.util;

import android.os.Handler;
import android.os.HandlerThread;

public final class DelayedTask {

    boolean busy = false;

    private Runnable resetTask = new DelayedTaskRunnable(this);

    public final void start() {
        this.busy = true;

        // Each call creates its own thread, which quits right after clearing the flag.
        final HandlerThread thread = new HandlerThread("doTask");
        thread.start();
        Handler dbHandler = new Handler(thread.getLooper());
        dbHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                resetTask.run();
                thread.quit();
            }
        }, 1000);
    }

    public final boolean isBusy() {
        return busy;
    }
}
