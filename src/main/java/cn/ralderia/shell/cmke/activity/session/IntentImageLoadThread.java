/*
 * Worker thread that resolves an image picked for CMSessionRegisterActivity and reports to its
 * handler. If the content resolver returns a cursor, the DATA column gives the path stored in
 * activity.photoPath and that file is decoded. With no cursor, the bitmap comes straight from the
 * URI and goes to storeBitmap. The bitmap is then recycled and a what 666 message is sent, which
 * ImageResultHandler turns into a didSelectImage call when obj is not null.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;

/** Loads a selected image off the UI thread. */
final class IntentImageLoadThread extends Thread {

	private final Intent intent;
	private final Handler handler;
	final CMSessionRegisterActivity activity;

	IntentImageLoadThread(CMSessionRegisterActivity activity, Intent intent,
			Handler handler) {
		this.activity = activity;
		this.intent = intent;
		this.handler = handler;
	}

	@Override
	public void run() {
		Object result = null;
		// With no intent or no data URI, msg.obj stays null; otherwise it becomes the empty marker
		// even if decoding failed.
		if (this.intent != null && this.intent.getData() != null) {
			Cursor cursor = this.activity.getContentResolver().query(
					this.intent.getData(), null, null, null, null);
			if (cursor != null) {
				try {
					cursor.moveToFirst();
					this.activity.photoPath = cursor.getString(cursor
							.getColumnIndex(MediaStore.Images.Media.DATA));
					result = BitmapFactory.decodeFile(this.activity.photoPath);
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					cursor.close();
				}

				String debugMessage = result + " || " + this.activity.photoPath;
			} else {
				try {
					result = MediaStore.Images.Media.getBitmap(this.activity
							.getContentResolver(), this.intent.getData());
					activity.storeBitmap((Bitmap) result);
					String debugMessage = result + " || " + this.activity.photoPath;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Nothing here keeps the decoded bitmap, so it is recycled to free its pixel memory at
			// once.
			if (result != null) {
				Bitmap bm = (Bitmap) result;
				if (!bm.isRecycled()) {
					bm.recycle();
					System.gc();
				}
			}
			// the handler is notified with an empty marker whenever data was picked
			result = "";
		}
		Message msg = new Message();
		msg.what = 666;
		msg.obj = result;
		this.handler.sendMessage(msg);
	}

}
