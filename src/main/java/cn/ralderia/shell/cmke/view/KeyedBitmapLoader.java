/*
 * Loads a bitmap from two keys through ImageLoader with no further processing, sends it as a
 * message's obj to the handler, then returns the same object from load.
 */
package cn.ralderia.shell.cmke.view;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import cn.ralderia.shell.cmke.util.ImageLoader;
import com.angel.devil.image.BitmapSource;

final class KeyedBitmapLoader implements BitmapSource {
	  private final String firstKey;
	  private final Handler handler;
	  private final String key;
	  final  AppsCacheImageView view;
	  KeyedBitmapLoader(AppsCacheImageView view, String firstKey,  String secondKey, Handler handler) {
	    this.view = view;
	    this.firstKey = firstKey;
	    this.key = secondKey;
	    this.handler = handler;
	  }
	@Override
	public final Bitmap load() {
	      Message msg = new Message();
	      Bitmap baseBitmap = ImageLoader.loadBitmapWithSuffix(view.context, this.firstKey, this.key);
	        msg.obj = baseBitmap;
	        // The handler is notified even when the result is null, so its receiver sees both
	        // outcomes.
	        handler.sendMessage(msg);
	        return baseBitmap;
	 }

}
