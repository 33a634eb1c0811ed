/*
 * Loads a bitmap from two keys and, when a positive ratio was given, replaces it with the result
 * of roundCornersByRatio. Either way, the chosen bitmap goes to the handler as msg.obj and is
 * returned.
 */
package cn.ralderia.shell.cmke.view;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import cn.ralderia.shell.cmke.util.ImageCache;
import cn.ralderia.shell.cmke.util.ImageLoader;
import com.angel.devil.image.BitmapSource;

final class RatioPairBitmapLoader implements BitmapSource {
	private final String firstKey;
	 private final Handler handler;
	private final String key;
	final  AppsCacheImageView view;
	private final float ratio;
	RatioPairBitmapLoader(AppsCacheImageView view,  String firstKey, String secondKey,  float ratio, Handler handler) {
	    this.view = view;
	    this. firstKey = firstKey;
	    this.key = secondKey;
	    this. ratio = ratio;
	    this.handler = handler;
	  }
	@Override
	public final Bitmap load() {
		Message msg = new Message();
		Bitmap baseBitmap = ImageLoader.loadBitmapWithSuffix(view.context, this.firstKey, this.key);
		 Bitmap scaleBitmap  =null;
		// A ratio of 0, a negative value or NaN fails this test; with 0.0F, for example, the
		// loaded bitmap is returned as it is.
		if (this.ratio > 0.0F) {
	         scaleBitmap = ImageCache.roundCornersByRatio(view.context, baseBitmap, this.ratio);
	        if (baseBitmap != null) {
	          // After rounding, the base bitmap is recycled, leaving only the rounded one usable.
	          baseBitmap.recycle();
	        }
	        msg.obj = scaleBitmap;
	        handler.sendMessage(msg);
	        return scaleBitmap;
	      } 
		msg.obj = baseBitmap;
        handler.sendMessage(msg);
        return baseBitmap;
	    }

}
