/*
 * Background thread that loads a picked image from the file path in the result Intent's "url"
 * extra, caches it through the activity and reports with code 666. The message object is an empty
 * string only when cacheBitmap returned a bitmap. A null or empty path, or a null from
 * cacheBitmap, sends null instead, and ImageSelectTaskAlt then does nothing.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import cn.ralderia.shell.cmke.util.AppUtils;

/**
 * 创建一个线程，从文件路径加载图片
 */
final class InvestorInfoFileImageLoadThread extends Thread {
    
    private final Intent data;
    private final Handler handler;

    final CMSessionUserInfoEditing4InvestorActivity activity;

    InvestorInfoFileImageLoadThread(CMSessionUserInfoEditing4InvestorActivity act,
            Intent data, Handler handler) {
        activity = act;
        this.data = data;
        this.handler = handler;
    }

    public void run() {
        String result = null;
        Uri uri;
        String urlPath = data.getExtras().getString("url");
        new StringBuilder(String.valueOf(urlPath)).append(" |").toString();
        if (!AppUtils.isNullOrEmpty(urlPath)) {
            uri = Uri.parse("file:///" + urlPath);
            Bitmap bitmap = activity.decodeUriAsBitmap(uri);
            Bitmap cachedBitmap = activity.cacheBitmap(bitmap);
            if (cachedBitmap != null) {
                result = "";
                if (!cachedBitmap.isRecycled()) {
                    cachedBitmap.recycle();
                    System.gc();
                }
            }
        }
        Message message = new Message();
        message.what = 666;
        message.obj = result;
        handler.sendMessage(message);
    }
}
