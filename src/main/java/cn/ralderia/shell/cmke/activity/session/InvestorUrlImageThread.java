/*
 * Background worker that loads an image from a local path given as the intent's "url" extra. It
 * caches the image through the activity, frees the bitmap and reports to the handler with code
 * 666.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import cn.ralderia.shell.cmke.util.AppUtils;

/** 模式注册地址图片线程 */
final class InvestorUrlImageThread extends Thread {
	final CMSessionRegisterPhoneStep3ForInvestorActivity	activity;
	private final Intent									intent;
	private final Handler									handler;

	InvestorUrlImageThread(CMSessionRegisterPhoneStep3ForInvestorActivity cmsessionregisterphonestep3forinvestoractivity, Intent intent, Handler handler) {
		activity = cmsessionregisterphonestep3forinvestoractivity;
		this.intent = intent;
		this.handler = handler;
	}

	@Override
	public final void run() {
		Object result = null;
		String url = intent.getExtras().getString("url");
		(new StringBuilder(String.valueOf(url))).append(" |").toString();
		if (!AppUtils.isNullOrEmpty(url)) {
			Uri uri = Uri.parse((new StringBuilder("file:///")).append(url).toString());
			Bitmap bitmap = activity.decodeUriAsBitmap(uri);
			bitmap = activity.cachePhoto(bitmap);
			// Null from decoding or caching leaves result null, so the handler hides loading but
			// the runnable skips didSelectImage; an empty url ends the same way.
			if (bitmap != null) {
				result = "";
				if (!bitmap.isRecycled()) {
					bitmap.recycle();
					System.gc();
				}
			}
		}
		Message message = new Message();
		message.what = 666;
		message.obj = result;
		handler.sendMessage(message);
	}
}
