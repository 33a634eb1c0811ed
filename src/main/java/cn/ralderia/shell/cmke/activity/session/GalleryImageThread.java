/*
 * Worker thread that turns a gallery pick into a photo and then sends message 666 to the handler.
 * When the content resolver returns a cursor, the "_data" column of the first row becomes
 * activity.photoPath and is decoded. With no cursor, MediaStore loads the bitmap and
 * setPhotoFromBitmap hands it to the activity. Any decoded bitmap is recycled before the message
 * goes out.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;

final class GalleryImageThread extends Thread {
    private final Intent intent;
    private final Handler handler;
    final CMSessionUserInfoEditingActivity activity;

    GalleryImageThread(CMSessionUserInfoEditingActivity activity, Intent intent, Handler handler) {
        this.activity = activity;
        this.intent = intent;
        this.handler = handler;
    }

    @Override
    public final void run(){
        Bitmap bitmap = null;
        Object ret = null;
        // With a null intent or data URI, the message carries null and the posted runnable selects
        // nothing.
        if (this.intent != null && this.intent.getData() != null) {
            Cursor cursor = this.activity.getContentResolver().query(this.intent.getData(), null, null, null, null);
            if (cursor != null) {
                String path = null;
                // photoPath is set to null when the cursor is empty or has no "_data" column.
                if (cursor.moveToFirst() && cursor.getColumnIndex("_data") >= 0) {
                    path = cursor.getString(cursor.getColumnIndex("_data"));
                }
                this.activity.photoPath = path;
                bitmap = BitmapFactory.decodeFile(path);
                ret = bitmap;
                cursor.close();
                new StringBuilder(String.valueOf(ret)).append(" || ").append(this.activity.photoPath).toString();
            } else {
                try {
                    bitmap = MediaStore.Images.Media.getBitmap(this.activity.getContentResolver(), this.intent.getData());
                    ret = bitmap;
                    this.activity.setPhotoFromBitmap(bitmap);
                    new StringBuilder(String.valueOf(ret)).append(" || ").append(this.activity.photoPath).toString();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            // Once the intent has data, ret ends as the empty string on both branches, so that
            // message always carries a non-null object.
            if (ret != null && !bitmap.isRecycled()) {
                bitmap.recycle();
                ret = "";
                System.gc();
            } else {
                ret = "";
            }
        }
        Message msg = new Message();
        msg.what = 666;
        msg.obj = ret;
        this.handler.sendMessage(msg);
    }
}
