/*
 * Loads a gallery-picked image on a worker thread. It resolves the picked URI to a file path
 * through the content resolver, or else reads the bitmap directly and passes it to the activity's
 * savePhoto. It then frees the bitmap and sends code 666 to the handler.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;

final class PickedIntentImageThread extends Thread {
    private final Intent intent;
    final CMSessionRegisterPhoneStep3Activity activity;
    private final Handler handler;

    PickedIntentImageThread(CMSessionRegisterPhoneStep3Activity activity, Intent data, Handler hander) {
        this.activity = activity;
        this.intent = data;
        this.handler = hander;
    }

    @Override
    public void run() {
        // 从相册选择照片
        Object image = null;
        if (intent != null) {
            if (intent.getData() != null) {
                Bitmap bitmap = null;

                // 选定照片了
                Uri originalUri = intent.getData(); // 获得图片的uri
                // The "_data" column gives the file path; getColumnIndex returns -1 when the
                // provider lacks that column, hence the check beside moveToFirst.
                Cursor cursor = activity.getContentResolver().query(originalUri, null, null, null, null);
                if (cursor != null) {
                    try {
                        int columnIndex = cursor.getColumnIndex("_data");
                        // 将光标移至开头
                        if (cursor.moveToFirst() && columnIndex >= 0) {
                            // 最后根据索引值获取图片路径
                            String path = cursor.getString(columnIndex);

                            // The path is stored before decoding, so photoPath is set even if
                            // decodeFile then returns null.
                            activity.photoPath = path;

                            bitmap = BitmapFactory.decodeFile(path);
                            image = bitmap;
                        }
                    } finally {
                        // Closed in finally so the cursor is released even if decoding throws.
                        cursor.close();
                    }

                    String description = image + " || " + activity.photoPath;
                } else {
                    try {
                        // With no cursor the bitmap is read straight from the URI and passed to
                        // savePhoto; any error is logged and image stays null.
                        bitmap = MediaStore.Images.Media.getBitmap(activity.getContentResolver(), intent.getData());
                        image = bitmap;
                        activity.savePhoto(bitmap);

                        String description = image + " || " + activity.photoPath;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // image is only ever set from bitmap, so bitmap is non-null here. Both branches
                // end with the empty-string marker, so whenever the intent has data the handler is
                // told to deliver photoPath, even when decoding failed.
                if (image != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                    image = "";// 别为null就好了
                    System.gc();
                } else {
                    image = "";
                }

            }
        }
        // 通知处理结束
        Message msg = new Message();

        msg.what = 666;
        msg.obj = image;
        // A null intent, or one without data, sends a null marker, and PickedImageDeliverRunnable
        // then skips delivery.
        handler.sendMessage(msg);
    }

}
