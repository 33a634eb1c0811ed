/*
 * Loads a bitmap from one key via loadBitmapSampled with a fixed sample size, optionally rounds it
 * by ratio, then posts the chosen bitmap to the handler and returns it.
 */
package cn.ralderia.shell.cmke.view;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import cn.ralderia.shell.cmke.util.ImageCache;
import cn.ralderia.shell.cmke.util.ImageLoader;
import com.angel.devil.image.BitmapSource;

final class SampledBitmapLoader implements BitmapSource {
	private final Handler handler;
	private final String key;
	final  AppsCacheImageView view;
	  private final float ratio;
	  private final int sampleSize;
	  SampledBitmapLoader(AppsCacheImageView view,  String key, float ratio,  Handler handler) {
	    this.view = view;
	    this.key = key;
	    // Always 2, because the constructor takes no sample-size parameter.
	    this.sampleSize = 2;
	    this.ratio = ratio;
	    this.handler = handler;
	  }
	@Override
	public final Bitmap load() {
	      Message msg = new Message();
	      Bitmap baseBitmap = ImageLoader.loadBitmapSampled(view.context, this.key, this.sampleSize);
	      Bitmap scaleBitmap = null;
	      // Only a ratio above zero leads to rounding; zero, negatives and NaN keep the sampled
	      // bitmap.
	      if (ratio > 0.0F) {
	    	  scaleBitmap = ImageCache.roundCornersByRatio(view.context, baseBitmap, this.ratio);
	        if (baseBitmap != null) {
	          // Because the source is recycled after rounding, only scaleBitmap stays usable.
	          baseBitmap.recycle();
	        }
	        msg.obj = scaleBitmap;
	        handler.sendMessage(msg);
	        return scaleBitmap;
	      } else {
	        msg.obj = baseBitmap;
	        handler.sendMessage(msg);
	        return baseBitmap;
	      }
	    }

}
