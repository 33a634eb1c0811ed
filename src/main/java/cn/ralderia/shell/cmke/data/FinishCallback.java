/*
 * Single-method callback interface with a no-argument onFinished notification.
 */
package cn.ralderia.shell.cmke.data;

public interface FinishCallback {
    public void onFinished();
}
