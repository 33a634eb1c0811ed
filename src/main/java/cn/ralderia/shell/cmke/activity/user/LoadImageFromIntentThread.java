/*
 * Background thread that turns a picked image's intent into an image the activity can show. With a
 * cursor from the content resolver, it reads the "_data" column into activity.imagePath and
 * decodes that file. Without a cursor, it loads the bitmap through MediaStore and passes it to
 * savePhotoBitmap. The bitmap is then recycled, and a message with code 666 goes to the given
 * handler, which UserDetailHandler handles by showing the image at imagePath.
 */
package cn.ralderia.shell.cmke.activity.user;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;

final class LoadImageFromIntentThread extends Thread {
	private final Intent intent;

	private final Handler handler;

	final CMUserDetailActivity activity;

	LoadImageFromIntentThread(CMUserDetailActivity activity, Intent intent, Handler handler) {
		this.activity = activity;
		this.intent = intent;
		this.handler = handler;
	}

	@Override
	public final void run() {
		Bitmap bitmap = null;
		String result = null;
		if ((this.intent != null) && (this.intent.getData() != null)) {
			Cursor cursor = activity.getContentResolver().query(this.intent.getData(), null, null, null, null);
			boolean found = false;
			if (cursor != null) {
				try {
					// A missing column gives -1 and an empty cursor fails moveToFirst; in either
					// case no path is recorded and found stays false.
					int column = cursor.getColumnIndex("_data");
					if (cursor.moveToFirst() && column >= 0) {
						activity.imagePath = cursor.getString(column);
						found = true;
						bitmap = BitmapFactory.decodeFile(activity.imagePath);
					}
				} finally {
					cursor.close();
				}
				String description = bitmap + " || "
						+ activity.imagePath;
			} else {
				try {
					bitmap = MediaStore.Images.Media.getBitmap(
							activity.getContentResolver(),
							this.intent.getData());
					activity.savePhotoBitmap(bitmap);
					String description = bitmap + " || "
							+ activity.imagePath;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The result is the empty string, except that it stays null when neither a path was read
			// nor a bitmap loaded.
			if ((bitmap != null) && (!bitmap.isRecycled())) {
				bitmap.recycle();
				result = "";
				System.gc();
			} else {
				result = found ? "" : null;
			}
		}
		// message.obj stays null when the intent carried no data, and ShowPickedImageRunnable then
		// shows nothing.
		Message message = new Message();
		message.what = 666;
		message.obj = result;
		this.handler.sendMessage(message);
	}
}
