/*
 * Reads an image returned in an intent on a background thread and reports to the handler with
 * message 666. The URI is first queried through the content resolver: the file path it gives is
 * stored in the activity's mediaPath and decoded from that file. If the query returns no cursor,
 * the bitmap is read from the URI directly and also handed to setPickedImage. The width and height
 * go to the activity before the bitmap is recycled.
 */
package cn.ralderia.shell.cmke.activity.chat;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;

final class IntentBitmapThread extends Thread {
	final CMChatActivity activity;
	private final Intent intent;
	private final Handler handler;

	IntentBitmapThread(final CMChatActivity activity,
			final Intent imageReturnedIntent,
			final Handler mHandlerImages) {
		this.activity = activity;
		this.intent = imageReturnedIntent;
		this.handler = mHandlerImages;
	}

	@Override
	public final void run() {
		Bitmap pickedImage = null;
		Object result = null;
		// Every path sends message 666. The result is null when the intent or its data is
		// null, or when reading the image failed.
		if (this.intent != null) {
			if (intent.getData() != null) {
				final Cursor cursor = activity.getContentResolver()
						.query(
								intent.getData(),
								null,
								null,
								null,
								null);
				if (cursor != null) {
					try {
						// Only the first row is read, and its _data column supplies the file path.
						// getColumnIndex returns -1 when that column is absent.
						cursor.moveToFirst();
						final int idx = cursor
								.getColumnIndex("_data");
						activity.mediaPath = cursor
								.getString(idx);
						pickedImage = BitmapFactory.decodeFile(activity.mediaPath);
						result = pickedImage;
						if (pickedImage != null) {
							activity.imageWidth = pickedImage.getWidth();
							activity.imageHeight = pickedImage.getHeight();
						}
					} catch (final Exception e) {
						e.printStackTrace();
					} finally {
						// Closing in finally releases the cursor even when reading the path or
						// decoding the file throws.
						cursor.close();
					}
				} else {
					try {
						pickedImage = MediaStore.Images.Media
								.getBitmap(activity
										.getContentResolver(),
										intent.getData());
						result = pickedImage;
						// Width and height are read before setPickedImage is called. An exception
						// anywhere in this block is only printed, and the result keeps whatever
						// value it held when the exception was thrown.
						activity.imageWidth = pickedImage
								.getWidth();
						activity.imageHeight = pickedImage
								.getHeight();
						activity
								.setPickedImage(pickedImage);
					} catch (final Exception e) {
						e.printStackTrace();
					}

				}
				// Both branches set result to an empty string when reading succeeded; it stays
				// null when reading failed.
				if (pickedImage != null && !pickedImage.isRecycled()) {
					pickedImage.recycle();
					result = "";
					System.gc();
				} else if (result != null) {
					result = "";
				}
			}
		}
		final Message msg = new Message();
		msg.what = 666;
		msg.obj = result;
		handler.sendMessage(msg);
	}
}
