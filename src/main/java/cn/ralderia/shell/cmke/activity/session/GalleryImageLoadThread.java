/*
 * Loads a gallery pick off the main thread, then reports to the handler with message 666. It finds
 * the file path through the content resolver; if no cursor is returned, it loads the bitmap
 * directly and saves it through the activity. The handler receives only a marker, and the
 * activity's photoPath carries the image on to didSelectImage.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;

/**
 * 异步加载选取的图片，不要阻塞主线程
 */
final class GalleryImageLoadThread extends Thread {
    final CMSessionUserInfoEditing4FuhuaActivity activity;
    private final Intent data;
    private final Handler handler;

    GalleryImageLoadThread(CMSessionUserInfoEditing4FuhuaActivity activity, Intent data, Handler handler) {
        this.activity = activity;
        this.data = data;
        this.handler = handler;
    }

    @Override
    public void run() {
        Object loadResult = null;

        if (data != null) {

            if (data.getData() != null) {
                ContentResolver contentResolver = activity.getContentResolver();
                Cursor cursor = contentResolver.query(data.getData(), null, null, null, null);

                Bitmap bitmap = null;
                // This flag records whether a usable file exists for the activity, which is what
                // downstream code needs; a decoded bitmap alone is not enough.
                boolean pathKnown = false;
                if (cursor != null) {
                    // The "_data" column holds the file path. A cursor with no rows or without
                    // that column leaves pathKnown false, and the result is null.
                    int columnIndex = cursor.getColumnIndex("_data");
                    if (cursor.moveToFirst() && columnIndex >= 0) {

                        // 作为选取结果的图片保存在SD卡中的实际路径
                        activity.photoPath = cursor.getString(columnIndex);
                        pathKnown = true;

                        bitmap = BitmapFactory.decodeFile(activity.photoPath);

                        loadResult = bitmap;
                    }
                    cursor.close();
                } else {
                    // This fallback runs only when the query returns no cursor. If it throws,
                    // pathKnown stays false and no image is reported.
                    try {
                        bitmap = MediaStore.Images.Media.getBitmap(activity.getContentResolver(), data.getData());
                        loadResult = bitmap;
                        activity.saveCapturedBitmap(bitmap);
                        pathKnown = true;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                // Once a path was stored, the result becomes an empty string, even when
                // decoding gave null. The handler then goes on to use photoPath.
                if (bitmap != null && !bitmap.isRecycled()) {
                    // Here the bitmap is used only to load the image, so it is freed before the
                    // message is sent.
                    bitmap.recycle();
                    loadResult = pathKnown ? "" : null;
                    System.gc();
                } else {
                    loadResult = pathKnown ? "" : null;
                }
            }
        }

        // 组携带消息
        Message msg = new Message();
        // Code 666 makes FuhuaInfoImageResultHandler run ImageResultRunnable.
        msg.what = 666;
        msg.obj = loadResult;
        // 发送携带消息及码
        handler.sendMessage(msg);
    }
}
