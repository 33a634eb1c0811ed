/*
 * Bitmap source that reads a local image sampled to a target size in ARGB, optionally rounds its
 * corners, and returns it to the loader. Each load also posts the same bitmap in a Message to the
 * supplied Handler, so the view's handler receives the result as well as the loader.
 */
package cn.ralderia.shell.cmke.view;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import cn.ralderia.shell.cmke.util.ImageCache;
import cn.ralderia.shell.cmke.util.ImageLoader;

final class BitmapLoader implements com.angel.devil.loader.BitmapSource {

	final AppsImageView view;

	private final String path;
	private final int size;
	private final boolean useCache;
	private final boolean rounded;

	private final Handler handler;
	
	BitmapLoader(AppsImageView view,String path, int size, Handler handler){
		this.view = view;
		this.path = path;
		this.size = size;
		// The constructor fixes caching on and rounding off, so loadBitmap always takes the plain
		// branch.
		this.useCache = true;
		this.rounded  = false;
		this.handler=handler;
	}
	
	@Override
	public Bitmap loadBitmap() {
	//从本地读取图片后返回给图片加载器manager
	//同时把这个读好的图片用msg交予handler处理
		Message msg = new Message();
		Bitmap bitmap = ImageLoader.loadBitmapSampledArgb(view.context, this.path, this.size); 
		if(this.rounded){
			Bitmap roundBitmap = ImageCache.roundCorners(view.context,bitmap);
			// The original bitmap is recycled after rounding, and only the rounded copy is sent
			// and returned.
			if(bitmap!=null)bitmap.recycle();
			msg.obj = roundBitmap; 
			this.handler.sendMessage(msg);
			bitmap=roundBitmap;
		}else{
			msg.obj = bitmap; 
			this.handler.sendMessage(msg);
		}
		return bitmap;
	}	
}
