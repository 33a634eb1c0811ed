/*
 * Listener type held by DownloadManager; it declares no methods.
 */
package cn.ralderia.shell.cmke.util;

public interface DownloadTaskListener {
}
