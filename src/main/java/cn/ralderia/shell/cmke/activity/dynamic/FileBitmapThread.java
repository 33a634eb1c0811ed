/*
 * Worker thread that loads the image picked through an intent URI and reports to the handler with
 * message 666. If the content resolver returns a cursor, the file path is read from its _data
 * column and decoded to learn its size. Otherwise the bitmap is loaded straight from the URI and
 * handed to saveAndReload. Either way, the dimensions end up in photoWidth and photoHeight on the
 * activity.
 */
package cn.ralderia.shell.cmke.activity.dynamic;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;

final class FileBitmapThread extends Thread {

    final CMDynamicPublishActivity activity;
    private final Intent intent;
    private final Handler handler;

    FileBitmapThread(CMDynamicPublishActivity activity, Intent intent, Handler handler) {
        this.activity = activity;
        this.intent = intent;
        this.handler = handler;
    }

    public void run() {
        Object message = null;
        Bitmap bitmap = null;
        if(this.intent != null) {
            if(this.intent.getData() != null) {
                // A null cursor sends the code down the MediaStore branch below instead.
                Cursor cursor = this.activity.getContentResolver().query(this.intent.getData(), null, null, null, null);
                if(cursor != null) {
                    try {
                        cursor.moveToFirst();
                        // The path is stored on the activity, because the handler later selects
                        // activity.photoPath rather than anything in the message.
                        this.activity.photoPath = cursor.getString(cursor.getColumnIndex("_data"));
                        bitmap = BitmapFactory.decodeFile(this.activity.photoPath);
                        message = bitmap;
                        if(bitmap != null) {
                            this.activity.photoWidth = bitmap.getWidth();
                            this.activity.photoHeight = bitmap.getHeight();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        // Closing in finally releases the cursor even when decoding throws.
                        cursor.close();
                    }
                    String msg = message + " || " + this.activity.photoPath;
                } else {
                    try {
                        // Without a cursor the URI is decoded directly, and the bitmap goes to
                        // saveAndReload after its size is recorded.
                        bitmap = MediaStore.Images.Media.getBitmap(this.activity.getContentResolver(), this.intent.getData());
                        message = bitmap;
                        this.activity.photoWidth = bitmap.getWidth();
                        this.activity.photoHeight = bitmap.getHeight();
                        this.activity.saveAndReload(bitmap);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // message is non-null only if a bitmap was assigned, so recycle has an object to
                // act on. Both arms leave message as an empty string, so any intent with data
                // makes the handler select activity.photoPath.
                if(message != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                    message = "";
                    System.gc();
                } else {
                    message = "";
                }
            }
        }

        Message msg = new Message();
        // ResultHandler routes 666 to SelectImageRetryRunnable after stopping the loading
        // indicator.
        msg.what = 666;
        msg.obj = message;
        this.handler.sendMessage(msg);
    }
}
