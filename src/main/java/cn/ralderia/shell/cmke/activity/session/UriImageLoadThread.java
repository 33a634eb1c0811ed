/*
 * Loads a photo from the file path in the intent's "url" extra, off the main thread. It decodes
 * the file and stores it through the activity, then sends message 666 to the handler. A non-empty
 * marker is sent only when storePhotoBitmap returns a bitmap.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import cn.ralderia.shell.cmke.util.AppUtils;

/**
 * 异步加载图片出来，不要阻塞主线程
 */
final class UriImageLoadThread extends Thread {
    final CMSessionUserInfoEditing4FuhuaActivity activity;
    private final Intent data;
    private final Handler handler;

    UriImageLoadThread(CMSessionUserInfoEditing4FuhuaActivity activity, Intent data, Handler handler) {
        this.activity = activity;
        this.data = data;
        this.handler = handler;
    }

    @Override
    public void run() {
        Object loadResult = null;

        // The intent must carry extras, since getExtras is used without a check. An empty or
        // missing "url" skips loading and sends a null result.
        String url = data
                .getExtras()
                .getString("url");

        if (!AppUtils.isNullOrEmpty(url)) {
        	
        	
        	Uri photoUriTmp = Uri.parse("file:///" + url);
        	
        	 Bitmap bitmap = activity.decodeUriAsBitmap(photoUriTmp);
            Bitmap photoResult = activity.storePhotoBitmap(bitmap);

            if (photoResult != null) {
                // The empty string only signals success. ImageResultRunnable then reads
                // activity.photoPath rather than this bitmap, so the bitmap is recycled here.
                loadResult = "";

                if (!photoResult.isRecycled()) {
                    photoResult.recycle();
                    System.gc();
                }
            }
        }

        Message msg = new Message();
        msg.what = 666;
        msg.obj = loadResult;
        handler.sendMessage(msg);
    }
}
