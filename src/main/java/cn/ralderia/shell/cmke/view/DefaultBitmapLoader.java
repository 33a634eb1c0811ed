/*
 * Loads a bitmap from a pair of keys through ImageLoader and delivers the same bitmap twice: as
 * the obj of a message sent to the handler, and as the return value of load.
 */
package cn.ralderia.shell.cmke.view;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import cn.ralderia.shell.cmke.util.ImageCache;
import cn.ralderia.shell.cmke.util.ImageLoader;
import com.angel.devil.image.BitmapSource;

final class DefaultBitmapLoader implements BitmapSource {
	  private final String firstKey;
	  private final Handler handler;
	  private final String key;
	  /**
	   * The only constructor fixes this to false, so load takes the path that leaves the bitmap
	   * unmodified.
	   */
	  private final boolean circular;
	  final  AppsCacheImageView view;

	  DefaultBitmapLoader(AppsCacheImageView view,  String firstKey, String secondKey,  Handler handler) {
	    this.view = view;
	    this.firstKey = firstKey;
	    this.key = secondKey;
	    this.circular = false;
	    this.handler = handler;
	  }
	@Override
	public final Bitmap load() {
	      Message msg = new Message();
	      Bitmap baseBitmap = ImageLoader.loadBitmapWithSuffix(view.context, this.firstKey, this.key);
	      Bitmap scaleBitmap  =null;
	      if (circular) {
	    	  scaleBitmap = ImageCache.roundCorners(view.context, baseBitmap);
	        if (baseBitmap != null) {
	          baseBitmap.recycle();
	        }
	        msg.obj = scaleBitmap;
	        handler.sendMessage(msg);
	        return scaleBitmap;
	      } else {
	        // The message is queued before load returns. It carries whatever ImageLoader produced,
	        // null included, and the same object is then returned.
	        msg.obj = baseBitmap;
	        handler.sendMessage(msg);
	        return baseBitmap;
	      }
	    }

}
