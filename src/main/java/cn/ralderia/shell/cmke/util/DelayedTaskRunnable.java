/*
 * Runnable that clears the owning DelayedTask's busy flag, posted one second after start().
 */
package cn.ralderia.shell.cmke.util;

final class DelayedTaskRunnable
        implements Runnable {
    final DelayedTask task;

    DelayedTaskRunnable(DelayedTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        this.task.busy = false;
    }
}
