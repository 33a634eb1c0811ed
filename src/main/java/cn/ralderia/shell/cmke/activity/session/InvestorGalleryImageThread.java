/*
 * Background worker that resolves a picked image's content URI into activity.photoPath, then
 * reports code 666 to the handler. With a cursor it reads the "_data" column of the first row and
 * decodes that file. Without a cursor it decodes the URI through MediaStore and passes the bitmap
 * to storePhoto. The bitmap is recycled at once because the result runnable works from photoPath.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;

/**
 * 模式注册图片线程
 */
final class InvestorGalleryImageThread extends Thread {
	final CMSessionRegisterPhoneStep3ForInvestorActivity	activity;	
	private final Intent									intent;
	private final Handler									handler;

	InvestorGalleryImageThread(CMSessionRegisterPhoneStep3ForInvestorActivity cmsessionregisterphonestep3forinvestoractivity, Intent intent, Handler handler) {
		activity = cmsessionregisterphonestep3forinvestoractivity;
		this.intent = intent;
		this.handler = handler;
	}

	@Override
	public final void run() {
		Bitmap bitmap = null;
		Object result = null;
		if (intent != null && intent.getData() != null) {
			Cursor cursor = activity.getContentResolver().query(intent.getData(), null, null, null, null);
			if (cursor != null) {
				try {
					int column = cursor.getColumnIndex("_data");
					// An empty cursor or a missing "_data" column (index -1) skips the read,
					// leaving photoPath unchanged and result null at this point.
					if (cursor.moveToFirst() && column >= 0) {
						String s = cursor.getString(column);
						activity.photoPath = s;
						bitmap = BitmapFactory.decodeFile(s);
						result = bitmap;
						s = result + " || " + activity.photoPath;
					}
				} finally {
					// Closes the cursor whether the read succeeded or threw.
					cursor.close();
				}
			} else {
				try {
					bitmap = MediaStore.Images.Media.getBitmap(activity.getContentResolver(), intent.getData());
					result = bitmap;
					activity.storePhoto(bitmap);
					String s = result + " || " + activity.photoPath;
				} catch (Exception exception) {
					exception.printStackTrace();
				}
			}
			// 无论解码是否成功，都回传空串
			if (result != null && !bitmap.isRecycled()) {
				bitmap.recycle();
				result = "";
				System.gc();
			} else {
				result = "";
			}
		}
		// Once a data URI exists, result here is always "", even when decoding failed, so the
		// runnable still reloads photoPath.
		Message message = new Message();
		message.what = 666;
		message.obj = result;
		handler.sendMessage(message);
	}
}
