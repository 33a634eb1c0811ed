/*
 * Background thread that resolves the image returned by a gallery pick Intent and reports with
 * code 666. It first queries the content resolver for the "_data" file path column, stores that
 * path in photoPath and decodes the file. When there is no cursor, row or column, it loads the
 * bitmap directly from the Uri and hands it to storeBitmap. Any decoded bitmap is then recycled
 * here, and the message object ends up as an empty string whenever the Intent carried a Uri.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;

// 新建一个线程，用于在Gallery of Intent的返回中
// 获取到其所返回到的图片，并进行缓存
final class InvestorInfoGalleryImageLoadThread extends Thread {
    private final Intent data;
    private final Handler handler;

    final CMSessionUserInfoEditing4InvestorActivity activity;

    InvestorInfoGalleryImageLoadThread(CMSessionUserInfoEditing4InvestorActivity act,
            Intent data, Handler handler) {
        activity = act;
        this.data = data;
        this.handler = handler;
    }

    public void run() {
        Bitmap bitmap = null;
        Object result = null;
        // A null Intent or Uri skips all of this work and sends null, so ImageSelectTaskAlt does
        // nothing.
        if (data != null && data.getData() != null) {
            Cursor cursor = activity.getContentResolver().query(data.getData(),
                    null, null, null, null);
            if (cursor != null && cursor.moveToFirst() && cursor.getColumnIndex("_data") >= 0) {
                String picturePath = cursor.getString(cursor.getColumnIndex("_data"));
                // photoPath is set before decoding, so it changes even when decodeFile returns
                // null.
                activity.photoPath = picturePath;
                bitmap = BitmapFactory.decodeFile(picturePath);
                result = bitmap;
                cursor.close();
                picturePath = result + " || " + activity.photoPath;
            } else {
                // Without a cursor, a row or a file path column, the bitmap is loaded from the Uri
                // and cached on the activity; photoPath is not updated on this branch.
                if (cursor != null) {
                    cursor.close();
                }
                try {
                    bitmap = MediaStore.Images.Media.getBitmap(activity.getContentResolver(), data.getData());
                    result = bitmap;
                    activity.storeBitmap(bitmap);
                    String info = result + " || " + activity.photoPath;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // result is non-null only when a bitmap was decoded, which keeps bitmap from being
            // null here. Both branches end with an empty-string result.
            if (result != null && !bitmap.isRecycled()) {
                bitmap.recycle();
                result = "";
                System.gc();
            } else {
                result = "";
            }
        }

        Message message = new Message();
        message.what = 666;
        message.obj = result;
        handler.sendMessage(message);
    }
}
