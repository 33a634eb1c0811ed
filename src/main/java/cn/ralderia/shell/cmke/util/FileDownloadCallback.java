/*
 * Download events from FileDownloader: onProgress runs on the downloading thread, onStart on a
 * separate thread, and the rest on the handler's Looper.
 */
package cn.ralderia.shell.cmke.util;

public interface FileDownloadCallback {

    void onSuccess(FileDownloader result);

    void onStart(FileDownloader handler, String url, String path, int totalBytes,
                 int downloadedBytes);

    void onProgress(FileDownloader handler, int downloadedBytes, int totalBytes);

    void onFinish(FileDownloader handler, String url, String path, int totalBytes,
                  int downloadedBytes);

    void onError();

}
