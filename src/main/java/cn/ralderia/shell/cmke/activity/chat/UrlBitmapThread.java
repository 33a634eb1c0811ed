/*
 * Loads an image from the file path in the intent's "url" extra on a background thread. It stores
 * the image's width and height on the activity, passes it to the activity's cacheBitmap, and sends
 * message 666 to the handler.
 */
package cn.ralderia.shell.cmke.activity.chat;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import cn.ralderia.shell.cmke.util.AppUtils;

final class UrlBitmapThread extends Thread {
	final CMChatActivity activity;
	private final Intent intent;
	private final Handler handler;

	UrlBitmapThread(final CMChatActivity activity, final Intent imageReturnedIntent,
			final Handler mHandlerImages) {
		this.activity = activity;
		this.intent = imageReturnedIntent;
		this.handler = mHandlerImages;
	}

	@Override
	public final void run() {
		String result = null;
		final String imageUrl = this.intent.getExtras().getString("url");
		if (!AppUtils.isNullOrEmpty(imageUrl)) {
			final Uri uri = Uri.parse("file:///" + imageUrl);

			final Bitmap bmp = this.activity.decodeUriAsBitmap(uri);
			this.activity.imageWidth = bmp.getWidth();
			this.activity.imageHeight = bmp.getHeight();

			final Bitmap resizedBitmap = this.activity.cacheBitmap(bmp);
			// Only a non-null bitmap from cacheBitmap sets the result to an empty string, and that
			// bitmap is recycled afterwards. A null or empty url leaves the result null.
			if (resizedBitmap != null) {
				result = "";
				if (!resizedBitmap.isRecycled()) {
					resizedBitmap.recycle();
					System.gc();
				}
			}

		}
		final Message msg = new Message();
		msg.what = 666;
		msg.obj = result;
		this.handler.sendMessage(msg);
	}
}
