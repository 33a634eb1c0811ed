/*
 * Loads a bitmap from two keys through ImageLoader and can replace it with a rounded version. It
 * then both sends the result to the handler as a message's obj and returns it to the caller of
 * load.
 */
package cn.ralderia.shell.cmke.view;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import cn.ralderia.shell.cmke.util.ImageCache;
import cn.ralderia.shell.cmke.util.ImageLoader;
import com.angel.devil.image.BitmapSource;

final class CircularBitmapLoader implements BitmapSource {
	 private final boolean circular;
	  private final String firstKey;
	  private final Handler handler;
	  private final String key;
	  final  AppsCacheImageView view;
	  CircularBitmapLoader(AppsCacheImageView view,  String firstKey,  String secondKey, boolean circular,  Handler handler) {
	    this.view = view;
	    this.firstKey = firstKey;
	    this.key = secondKey;
	    this.circular = circular;
	    this.handler = handler;
	  }
	@Override
	public final Bitmap load() {
	      Message msg = new Message();
	      Bitmap baseBitmap = ImageLoader.loadBitmapWithSuffix(view.context, firstKey, key);
	      if (circular) {
	         // The radius is half the width by integer division, so a width of 120 gives 60 and
	         // 101 gives 50. A null load skips rounding and yields null.
	         Bitmap circle = baseBitmap == null ? null : ImageCache.roundCornersByDp(view.context, baseBitmap, baseBitmap.getWidth() / 2);
	        if (baseBitmap != null) {
	          // The base bitmap is recycled after rounding, so only the rounded result may be used
	          // from here on.
	          baseBitmap.recycle();
	        }
	        msg.obj = circle;
	        handler.sendMessage(msg);
	        return circle;
	      } else {
	        msg.obj = baseBitmap;
	        handler.sendMessage(msg);
	        return baseBitmap;
	      }
	    }
}
