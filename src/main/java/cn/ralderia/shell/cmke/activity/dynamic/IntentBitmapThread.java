/*
 * Worker thread that reads an image chosen through an intent URI and reports to the handler with
 * message 666. With a cursor, the file path comes from its _data column and the scaled reload
 * supplies the size. Without one, the URI is decoded, saved through saveBitmapWithSize and then
 * reloaded. In both branches, photoWidth and photoHeight hold the size of the bitmap that
 * reloadScaledBitmap returns.
 */
package cn.ralderia.shell.cmke.activity.dynamic;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;

final class IntentBitmapThread extends Thread {

    final CMDynamicPublishActivity activity;
    private final Intent intent;
    private final Handler handler;

    IntentBitmapThread(CMDynamicPublishActivity activity, Intent intent, Handler handler) {
        this.activity = activity;
        this.intent = intent;
        this.handler = handler;
    }

    public void run() {
        Object message = null;
        Bitmap bitmap = null;
        if(this.intent != null) {
            if(this.intent.getData() != null) {
                // A null cursor leads to the MediaStore branch below.
                Cursor cursor = this.activity.getContentResolver().query(this.intent.getData(), null, null, null, null);
                if(cursor != null) {
                    try {
                        cursor.moveToFirst();
                        // photoPath is set before the reload, and the handler later selects this
                        // same field.
                        this.activity.photoPath = cursor.getString(cursor.getColumnIndex("_data"));
                        this.activity.reloadScaledBitmap();
                        bitmap = this.activity.reloadScaledBitmap();
                        message = bitmap;
                        this.activity.photoWidth = bitmap.getWidth();
                        this.activity.photoHeight = bitmap.getHeight();
                        String msg = message + " || " + this.activity.photoPath;
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        // The finally block closes the cursor whether or not the reload threw.
                        cursor.close();
                    }
                } else {
                    try {
                        bitmap = MediaStore.Images.Media.getBitmap(this.activity.getContentResolver(), this.intent.getData());
                        message = bitmap;
                        this.activity.saveBitmapWithSize(bitmap);
                        // The decoded bitmap is replaced by the reloaded one, so the recorded size
                        // is that of the reloaded bitmap and not the original.
                        bitmap = this.activity.reloadScaledBitmap();
                        message = bitmap;
                        this.activity.photoWidth = bitmap.getWidth();
                        this.activity.photoHeight = bitmap.getHeight();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Both arms leave message as an empty string when reading succeeded. It stays null
                // when the intent or its data is null, or reading failed, which the handler treats
                // as nothing to select.
                if(message != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                    message = "";
                    System.gc();
                } else if (message != null) {
                    message="";
                }
            }
        }

        Message msg = new Message();
        // ResultHandler stops loading for 666 and posts SelectImageRetryRunnable with this object.
        msg.what = 666;
        msg.obj = message;
        this.handler.sendMessage(msg);
    }
}
