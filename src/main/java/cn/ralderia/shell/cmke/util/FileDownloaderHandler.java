/*
 * Turns FileDownloader's message codes into callback calls on the Looper it was created on,
 * skipping each call when no callback is set.
 */
package cn.ralderia.shell.cmke.util;

import android.os.Handler;
import android.os.Message;

final class FileDownloaderHandler extends Handler {
    final FileDownloader downloader;

    FileDownloaderHandler(FileDownloader downloader) {
        this.downloader = downloader;
    }

    @Override
    public final void handleMessage(Message paramMessage) {
        switch (paramMessage.what) {
            case 1:
                if (this.downloader.callback != null) {
                    FileDownloadCallback localFileDownloader = this.downloader.callback;
                    FileDownloader localObject = this.downloader;
                    localFileDownloader.onSuccess(localObject);
                }
                break;
            case 2:
                // onStart is delivered from a new thread rather than on this Looper.
                new FileDownloaderStartThread(this).start();
                break;
            case 4:
                try {
                    if (this.downloader.callback != null) {
                        this.downloader.callback.onFinish(this.downloader, this.downloader.url, this.downloader.path, this.downloader.totalBytes, this.downloader.downloadedBytes);
                    }
                    // Clearing both counters after onFinish lets the same FileDownloader run
                    // download() again and count from zero, since download() only adds to
                    // downloadedBytes.
                    FileDownloaderHandler localFileDownloadListener = this;
                    FileDownloader localObject = localFileDownloadListener.downloader;
                    localObject.downloadedBytes = 0;
                    localFileDownloadListener = this;
                    localObject = localFileDownloadListener.downloader;
                    localObject.totalBytes = 0;
                } catch (Exception localException) {
                    localException.printStackTrace();
                }
                break;
            case 5:
                if (this.downloader.callback != null) {
                    FileDownloadCallback localFileDownloader = this.downloader.callback;
                    FileDownloader localObject = this.downloader;
                    localFileDownloader.onError();
                }
                break;
            default:
                // Any other code, such as 3, does nothing.
                break;
        }
        // Handler's own handleMessage is empty, so this call adds nothing to the cases above.
        super.handleMessage(paramMessage);
    }
}
