/*
 * Background thread that asks the activity for its scaled bitmap, recycles it at once and reports
 * to the handler with code 555. The message object is an empty string when a bitmap was produced
 * and null otherwise; ImageSelectTask uses this to decide whether to select the photo.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

/**
 * 创建一个线程，用于将相册的图片释放
 */
final class InvestorInfoBitmapRecycleThread extends Thread {
    private final Handler handler;

    final CMSessionUserInfoEditing4InvestorActivity activity;

    InvestorInfoBitmapRecycleThread(CMSessionUserInfoEditing4InvestorActivity act, Handler handler) {
        activity = act;
        this.handler = handler;
    }

    public void run() {
        final Bitmap bitmap = activity.loadScaledBitmap();
        String result = null;
        if (bitmap != null) {
            result = "";
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
                System.gc();
            }
        }
        Message message = new Message();
        message.what = 555;
        message.obj = result;
        handler.sendMessage(message);
    }
}
