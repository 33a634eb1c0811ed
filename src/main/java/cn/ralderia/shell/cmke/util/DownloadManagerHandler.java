/*
 * Receives the per-URL and completion messages from DownloadManagerThread on the Looper of the
 * thread that called startDownload, since the implicit Handler() constructor binds there.
 */
package cn.ralderia.shell.cmke.util;

import android.os.Handler;
import android.os.Message;

import java.util.List;

final class DownloadManagerHandler extends Handler {
    final DownloadManager manager;
    private final List urls;
    private final String key;

    DownloadManagerHandler(DownloadManager downloadManager, String key, List urls) {
        this.manager = downloadManager;
        this.key = key;
        this.urls = urls;
    }

    @Override
    public final void handleMessage(Message paramMessage) {
        if (manager.listener != null) {
            // A non-null obj marks a per-URL message; the thread's final completion message leaves
            // obj null.
            if ((String) paramMessage.obj != null) {
                DownloadTaskListener localIDownLoadCallback = manager.listener;
                String str = key;
                urls.get(paramMessage.what);
            } else {
                DownloadTaskListener localIDownLoadCallback = manager.listener;
                String str = key;
            }
        }
    }
}
