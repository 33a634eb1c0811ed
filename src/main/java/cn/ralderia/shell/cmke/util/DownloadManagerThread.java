/*
 * Walks the URL list on its own thread, loading each one through ImageLoader and posting a message
 * after each, then one final message if the whole list ran without being stopped.
 */
package cn.ralderia.shell.cmke.util;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import java.util.List;

final class DownloadManagerThread extends Thread {
    final DownloadManager manager;
    private final List urls;
    private final String key;
    private final Context context;
    private final Handler handler;

    DownloadManagerThread(DownloadManager downloadManager, List urls, String key,
                          Context context, Handler handler) {
        this.manager = downloadManager;
        this.urls = urls;
        this.key = key;
        this.context = context;
        this.handler = handler;
    }

    @Override
    public final void run() {
        for (int i = 0; i < urls.size(); i++) {
            // Checked before each URL: a false entry for this key ends the loop early, and no
            // completion message follows.
            if (!(Boolean) DownloadManager.downloading.get(key)) {
                DownloadManager.downloading.put(key, false);
                break;
            }
            ImageLoader.loadOrDownloadBitmap(context, (String) urls.get(i));
            Message message = new Message();
            // One-based count of finished URLs as text; after the third URL obj is "3".
            message.obj = (i + 1) + "";
            handler.sendMessage(message);
        }
        if ((Boolean) DownloadManager.downloading.get(key)) {
            DownloadManager.downloading.put(key, false);
            Message message = new Message();
            handler.sendMessage(message);
        }
    }
}
