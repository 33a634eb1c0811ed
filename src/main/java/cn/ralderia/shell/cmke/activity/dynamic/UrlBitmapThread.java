/*
 * Worker thread that loads a local image named by the intent's url extra, saves it through the
 * activity and posts message 666. If saveBitmap returns a bitmap, its size is stored on the
 * activity, the bitmap is recycled and the message becomes an empty string, so the handler selects
 * activity.photoPath. An empty url or a null result leaves the message null, and no image is
 * selected.
 */
package cn.ralderia.shell.cmke.activity.dynamic;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import cn.ralderia.shell.cmke.util.AppUtils;

final class UrlBitmapThread extends Thread {

    final CMDynamicPublishActivity activity;
    private final Intent intent;
    private final Handler aHandler;

    UrlBitmapThread(CMDynamicPublishActivity activity, Intent intent, Handler handler) {
        this.activity = activity;
        this.intent = intent;
        this.aHandler = handler;
    }

    public void run() {
        String message = null;
        Bundle bundle = this.intent.getExtras();
        String url = bundle.getString("url");
        if(!AppUtils.isNullOrEmpty(url)) {
            Uri uri = Uri.parse("file:///" + url);
            Bitmap srcBitmap = this.activity.decodeUriAsBitmap(uri);
            Bitmap destBitmap = this.activity.saveBitmap(srcBitmap);
            if(destBitmap != null) {
                message = "";
                this.activity.photoWidth = destBitmap.getWidth();
                this.activity.photoHeight = destBitmap.getHeight();
                if(!destBitmap.isRecycled()) {
                    destBitmap.recycle();
                    System.gc();
                }
            }
        }

        Message msg = new Message();
        msg.what = 666;
        msg.obj = message;
        this.aHandler.sendMessage(msg);
    }
}
