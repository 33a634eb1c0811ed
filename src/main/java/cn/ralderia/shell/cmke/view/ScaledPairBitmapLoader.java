/*
 * Loads a bitmap from a first and second key and rounds it with roundCornersByRatio when the ratio
 * is positive. The final bitmap goes both to the handler and back as the return value of load.
 */
package cn.ralderia.shell.cmke.view;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import cn.ralderia.shell.cmke.util.ImageCache;
import cn.ralderia.shell.cmke.util.ImageLoader;
import com.angel.devil.image.BitmapSource;

final class ScaledPairBitmapLoader implements BitmapSource {
	  private final String firstKey;
	  private final Handler handler;
	  private final String key;
	  final  AppsCacheImageView view;
	  private final float ratio;
	  ScaledPairBitmapLoader(AppsCacheImageView view,  String firstKey, String secondKey,  float ratio,  Handler handler) {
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
		// The test is strictly greater than zero, so 0.0F, negatives and NaN skip rounding.
		if (this.ratio > 0.0F) {
	         scaleBitmap = ImageCache.roundCornersByRatio(view.context, baseBitmap, this.ratio);
	        if (baseBitmap != null) {
	          // The unrounded source is recycled, so the handler and the caller only get the
	          // rounded result.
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
