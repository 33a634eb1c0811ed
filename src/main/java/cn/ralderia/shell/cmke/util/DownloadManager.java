/*
 * Shared download coordinator: startDownload flags a key as active in the static downloading map,
 * then runs a DownloadManagerThread over the URLs, which reports back through a
 * DownloadManagerHandler.
 */
package cn.ralderia.shell.cmke.util;

import android.content.Context;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class DownloadManager {
    public DownloadManager() {
    }

    private static DownloadManager instance = null;
    static Map downloading = Collections.synchronizedMap(new HashMap());
    private static Map pending = new HashMap();
    DownloadTaskListener listener;

    public static DownloadManager getInstance() {
        synchronized ("AppsDownloadManager") {
            if (instance == null) {
                instance = new DownloadManager();
            }
        }
        return instance;
    }

    @SuppressWarnings("unchecked")
    public final void startDownload(List<String> urls, Context context, String key) {
        DownloadManagerHandler handler = new DownloadManagerHandler(this, key, urls);
        // Set before the thread starts, because the thread unboxes this entry on its first check
        // and would fail on a missing key.
        downloading.put(key, true);
        new DownloadManagerThread(this, urls, key, context, handler).start();
    }
}
