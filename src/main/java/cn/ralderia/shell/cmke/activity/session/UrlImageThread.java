/*
 * Worker thread that loads an image from the file path in the intent's "url" extra. It decodes the
 * image through the activity, saves it with savePhotoBitmap, and sends message 666 carrying ""
 * when a bitmap came back and null otherwise.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import cn.ralderia.shell.cmke.util.AppUtils;

final class UrlImageThread extends Thread {
    private final Intent intent;
    private final Handler handler;
    final CMSessionUserInfoEditingActivity activity;

    UrlImageThread(CMSessionUserInfoEditingActivity activity, Intent intent, Handler handler) {
        this.activity = activity;
        this.intent = intent;
        this.handler = handler;
    }

    @Override
    public final void run(){
        String ret = null;
        // getExtras() must be non-null; if the bundle is missing, this throws on the worker thread
        // and no message is sent.
        String imagePath = this.intent.getExtras().getString("url");
        new StringBuilder(String.valueOf(imagePath)).append(" |").toString();
        if (!AppUtils.isNullOrEmpty(imagePath)) {
            Uri imageUri = Uri.parse(new StringBuilder("file:///").append(imagePath).toString());
            Bitmap decoded = this.activity.decodeUriAsBitmap(imageUri);
            Bitmap bitmap = this.activity.savePhotoBitmap(decoded);
            if (bitmap != null) {
                ret = "";
                // Only the saved result matters, since the later selection reads photoPath, so the
                // bitmap is recycled here.
                if (!bitmap.isRecycled()) {
                    bitmap.recycle();
                    System.gc();
                }
            }
        }
        Message msg = new Message();
        msg.what = 666;
        msg.obj = ret;
        this.handler.sendMessage(msg);
    }
}
