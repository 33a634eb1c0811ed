/*
 * Calls the supplier once on its own thread and sends the result, or null if it threw, to the
 * handler, which delivers it on the handler's thread.
 */
package cn.ralderia.shell.cmke.util;

import android.os.Handler;
import android.os.Message;

final class WorkerThread extends Thread {
    private final Handler handler;
    private final ResultSupplier supplier;

    WorkerThread(ResultSupplier resultSupplier, Handler resultHandler) {
        this.supplier = resultSupplier;
        this.handler = resultHandler;
    }

    @Override
    public final void run() {
        Object obj = null;
        Message message = new Message();
        // Only Exceptions are caught; an Error ends the thread without sending a message, so the
        // callback never fires.
        try {
            obj = this.supplier.callback();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        message.obj = obj;
        // Sent even after an exception, so the callback hears back once per run.
        this.handler.sendMessage(message);
    }
}
