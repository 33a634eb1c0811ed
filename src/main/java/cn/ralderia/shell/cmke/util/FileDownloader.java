/*
 * Downloads one URL into a local file. download() blocks on the calling thread, streams the body
 * in 1 KB chunks and reports through numbered messages to a FileDownloaderHandler, which turns
 * them into FileDownloadCallback calls; only progress is reported directly from the loop. stop()
 * may be called from another thread and ends the loop at the next chunk. The byte counters are
 * shared with the handler, which clears them after a completed download.
 */
package cn.ralderia.shell.cmke.util;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public final class FileDownloader {
    public FileDownloader(Context context, String url, String path, FileDownloadCallback callback) {
        this.context = context;
        this.url = url;
        this.path = path;
        this.callback = callback;
        // Creates the parent folder up front so the FileOutputStream in download() can open the
        // path.
        ensureDirectory();
    }

    int totalBytes = 0;
    int downloadedBytes = 0;
    public String url = "";
    String path = "";
    FileDownloadCallback callback;
    /**
     * volatile so that a stop() on another thread is seen by the read loop.
     */
    private volatile boolean running = false;
    private String result = "";
    /**
     * Built during field initialization by Handler(), which binds to the constructing thread's
     * Looper; constructing on a thread without one throws.
     */
    private Handler handler = new FileDownloaderHandler(this);
    private Context context;

    /**
     * Codes: 1 goes to onSuccess, 2 to onStart, 4 to onFinish, 5 to onError; a fresh Message is
     * built for each post.
     */
    private void sendMessage(int what) {
        Message localMessage = new Message();
        localMessage.what = what;
        this.handler.sendMessage(localMessage);
    }

    public final String getResult() {
        return this.result;
    }

    public final void setResult(String paramString) {
        this.result = paramString;
    }

    /**
     * Takes everything before the last slash as the folder: "/sdcard/app/a.apk" creates
     * "/sdcard/app". A path without a slash gives lastIndexOf -1, so substring throws and the
     * exception is only printed.
     */
    public final void ensureDirectory() {
        File localFile = new File(this.path);
        if (!localFile.exists())
            try {
                int i = this.path.lastIndexOf("/");
                String str = this.path.substring(0, i);
                localFile = new File(str);
                if (!localFile.exists())
                    localFile.mkdirs();
            } catch (Exception localException) {
                localException.printStackTrace();
            }
    }

    public final void download() {
        InputStream localInputStream = null;
        FileOutputStream localFileOutputStream = null;
        try {
            this.running = true;
            URL localURL = new URL(this.url);
            URLConnection localURLConnection = localURL.openConnection();
            localURLConnection.connect();
            localInputStream = localURLConnection.getInputStream();
            // getContentLength returns -1 when the server sends no length, and that value reaches
            // the callbacks as totalBytes.
            this.totalBytes = localURLConnection.getContentLength();
            if (localInputStream != null) {
                sendMessage(2);
                localFileOutputStream = new FileOutputStream(this.path);
                byte[] arrayOfByte = new byte[1024];
                while (true) {
                    int i = localInputStream.read(arrayOfByte);
                    if (i == -1) {
                        sendMessage(4);
                        localInputStream.close();
                        localFileOutputStream.close();
                        return;
                    }
                    if (!this.running) {
                        // Stopped by stop(): close the streams and report the cancellation
                        try {
                            localInputStream.close();
                            localFileOutputStream.close();
                        } catch (Exception localException) {
                            localException.printStackTrace();
                        }
                        throw new FileDownloadException(this);
                    }
                    localFileOutputStream.write(arrayOfByte, 0, i);
                    // Running total across the loop, so after three full chunks it is 3072; the
                    // handler resets it to 0 on finish.
                    this.downloadedBytes += i;
                    if (this.callback != null) {
                        // Called synchronously on the downloading thread, not through the handler.
                        this.callback.onProgress(this, this.downloadedBytes, this.totalBytes);
                    }
                }
            }
            // Reached only when the connection gives no input stream; it posts code 1.
            sendMessage(1);
        } catch (FileDownloadException localFileDownloadException) {
            sendMessage(5);
            localFileDownloadException.printStackTrace();
            if (localInputStream != null) {
                try {
                    localInputStream.close();
                } catch (IOException localIOException) {
                    localIOException.printStackTrace();
                }
            }
            if (localFileOutputStream != null) {
                try {
                    localFileOutputStream.close();
                } catch (IOException localIOException) {
                    localIOException.printStackTrace();
                }
            }
        } catch (Exception localException) {
            // Any other failure, such as a malformed URL or an I/O error, posts code 1.
            sendMessage(1);
            localException.printStackTrace();
            if (localInputStream != null) {
                try {
                    localInputStream.close();
                } catch (IOException localIOException) {
                    localIOException.printStackTrace();
                }
            }
            if (localFileOutputStream != null) {
                try {
                    localFileOutputStream.close();
                } catch (IOException localIOException) {
                    localIOException.printStackTrace();
                }
            }
        }
    }

    /**
     * Only sets the flag; the download thread acts on it after its next read returns data.
     */
    public final void stop() {
        this.running = false;
    }

    public final boolean isRunning() {
        return this.running;
    }
}
