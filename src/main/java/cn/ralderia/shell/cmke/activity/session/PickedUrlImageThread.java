/*
 * Loads an image named by the "url" extra on a worker thread. It decodes the file through the
 * activity, passes it to updatePhoto, frees the result, and sends code 666 with an empty-string
 * marker on success or null otherwise. Expects the intent to carry an extras bundle.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import cn.ralderia.shell.cmke.util.AppUtils;

final class PickedUrlImageThread extends Thread {
    private final Intent intent;
    final CMSessionRegisterPhoneStep3Activity activity;
    private final Handler handler;

    PickedUrlImageThread(CMSessionRegisterPhoneStep3Activity activity, Intent data, Handler hander) {
        this.activity = activity;
        this.intent = data;
        this.handler = hander;
    }

    @Override
    public void run() {
        // 读取所选照片
        Object image = null;
        // 选定照片了
        Bundle bundle = intent.getExtras();
        String url = bundle.getString("url");
        String description = url + " |";
        if (!AppUtils.isNullOrEmpty(url)) {
            // The extra holds a bare file path, so it is turned into a file URI before
            // decodeUriAsBitmap.
            Uri uri = Uri.parse("file:///" + url);
            Bitmap bitmap = activity.decodeUriAsBitmap(uri);// 读入原图
            bitmap = activity.updatePhoto(bitmap);
            // Only the bitmap returned by updatePhoto is checked and recycled; a null result
            // leaves the marker null, so nothing is delivered.
            if (bitmap != null) {
                image = "";// 别为null就好了
                if (!bitmap.isRecycled()) {
                    bitmap.recycle();
                    System.gc();
                }
            }
        }
        // 通知处理结束
        Message msg = new Message();

        msg.what = 666;
        msg.obj = image;
        handler.sendMessage(msg);
    }

}
