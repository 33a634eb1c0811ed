/*
 * Loads a bitmap from one key via loadBitmap, swaps in roundCornersByRatio's result when the ratio
 * is positive, and both posts and returns the final bitmap.
 */
package cn.ralderia.shell.cmke.view;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import cn.ralderia.shell.cmke.util.ImageCache;
import cn.ralderia.shell.cmke.util.ImageLoader;
import com.angel.devil.image.BitmapSource;

final class ScaledBitmapLoader implements BitmapSource {
	  private final Handler handler;
	  private final String key;
	  final  AppsCacheImageView view;
	  private final float ratio;
	  ScaledBitmapLoader(AppsCacheImageView view,  String key, float ratio,  Handler handler) {
	    this.view = view;
	    this.key = key;
	    this.ratio = ratio;
	    this.handler = handler;
	  }
	@Override
	public final Bitmap load() {
		Message msg = new Message();
		Bitmap baseBitmap = ImageLoader.loadBitmap(view.context, this.key);
		 Bitmap scaleBitmap  =null;
		// A ratio of 0.5F takes the rounded path; 0.0F or less sends and returns the loaded
		// bitmap.
		if (ratio > 0.0F) {
	        scaleBitmap = ImageCache.roundCornersByRatio(view.context, baseBitmap, this.ratio);
	        if (baseBitmap != null) {
	          // The source is recycled once the rounded result exists.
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
