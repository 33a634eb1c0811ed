/*
 * Receives one result, possibly null, from an asynchronous step such as a worker thread or HTTP
 * reply.
 */
package cn.ralderia.shell.cmke.util;

public interface ResultCallback {
    public void callback(Object responseObj);
}
