/*
 * Runs a ResultSupplier on a new thread and gives its result to a ResultCallback through a Handler
 * created on the calling thread.
 */
package cn.ralderia.shell.cmke.util;

public final class AsyncTaskRunner {
    public static void runAsync(ResultSupplier resultProvider, ResultCallback resultReceiver) {
        CallbackHandler callbackHandler = new CallbackHandler(resultReceiver);
        new WorkerThread(resultProvider, callbackHandler).start();
    }
}
