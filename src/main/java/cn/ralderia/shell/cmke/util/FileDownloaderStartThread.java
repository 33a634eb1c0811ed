/*
 * Calls onStart with the downloader's URL, path and byte counts, read when this thread runs rather
 * than when code 2 was posted. The download loop keeps going meanwhile, so downloadedBytes may
 * already be above zero, and the callback runs off the handler's Looper.
 */
package cn.ralderia.shell.cmke.util;

final class FileDownloaderStartThread extends Thread {
    final FileDownloaderHandler handler;

    FileDownloaderStartThread(FileDownloaderHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void run() {
        if (this.handler.downloader.callback != null) {
            FileDownloadCallback localFileDownloader = this.handler.downloader.callback;
            FileDownloaderHandler localHandler = this.handler;
            FileDownloader localObject = localHandler.downloader;
            String str1 = localObject.url;
            localHandler = this.handler;
            localObject = localHandler.downloader;
            String str2 = localObject.path;
            localHandler = this.handler;
            localObject = localHandler.downloader;
            int i = localObject.totalBytes;
            localHandler = this.handler;
            localObject = localHandler.downloader;
            int j = localObject.downloadedBytes;
            localFileDownloader.onStart(this.handler.downloader, str1, str2, i, j);
        }
    }
}
