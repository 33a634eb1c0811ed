/*
 * Hides the detail screen's loading view; DetailLoadCallback posts it 250 ms after applying a
 * result.
 */
package cn.ralderia.shell.cmke.activity.voice;

final class StopLoadingRunnable
        implements Runnable {
    final DetailLoadCallback detailCallback;

    StopLoadingRunnable(DetailLoadCallback callback) {
        this.detailCallback = callback;
    }

    public final void run() {
        detailCallback.detailActivity.stopLoading2();
    }
}
