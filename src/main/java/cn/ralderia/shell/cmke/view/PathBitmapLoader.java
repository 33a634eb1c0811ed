/*
 * Loads a bitmap from a single key through ImageLoader.loadBitmap, posts it to the handler as the
 * message's obj, and returns it unchanged from load.
 */
package cn.ralderia.shell.cmke.view;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import cn.ralderia.shell.cmke.util.ImageLoader;
import com.angel.devil.image.BitmapSource;

final class PathBitmapLoader implements BitmapSource {
	  private final Handler handler;
	  private final String key;
	  final  AppsCacheImageView view;
PathBitmapLoader(final AppsCacheImageView view, final String key, final Handler handler) {
   this.view = view;
   this.key = key;
   this.handler = handler;
}
	@Override
	public final Bitmap load() {
	      Message msg = new Message();
	      Bitmap baseBitmap = ImageLoader.loadBitmap(view.context, this.key);
	        msg.obj = baseBitmap;
	        // Sending happens before returning, and a null result is posted as well.
	        handler.sendMessage(msg);
	        return baseBitmap;
	 }

}
