/*
 * Fetches the bitmap named by a first and second key through loadBitmapWithSuffix, queues it on
 * the handler as msg.obj, and returns it; no scaling or rounding is applied.
 */
package cn.ralderia.shell.cmke.view;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import cn.ralderia.shell.cmke.util.ImageLoader;
import com.angel.devil.image.BitmapSource;

final class PairedBitmapLoader implements BitmapSource {
	private final Handler handler;

	private final String firstKey;

	private final String secondKey;
	final  AppsCacheImageView view;
	PairedBitmapLoader(AppsCacheImageView view,  String firstKey, String secondKey,  Handler handler) {
	    this.view = view;
	    this. firstKey = firstKey;
	    this. secondKey = secondKey;
	    this.handler = handler;
	  }
	@Override
	public final Bitmap load() {
	      Message msg = new Message();
	      Bitmap baseBitmap = ImageLoader.loadBitmapWithSuffix(view.context, this.firstKey, this.secondKey);
	        msg.obj = baseBitmap;
	        // A null result is still sent, so the handler runs on every load.
	        handler.sendMessage(msg);
	        return baseBitmap;
	 }
}
