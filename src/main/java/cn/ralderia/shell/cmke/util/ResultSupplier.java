/*
 * Produces one result when called, used as the work run on a WorkerThread.
 */
package cn.ralderia.shell.cmke.util;

public interface ResultSupplier {
    public Object callback();
}
