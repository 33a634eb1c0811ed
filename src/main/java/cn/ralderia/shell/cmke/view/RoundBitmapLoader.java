/*
 * Bitmap source that reads a local image and, if loading succeeded, rounds it with a value of half
 * its width, then recycles the original. The final bitmap is both returned to the loader and
 * posted in a Message to the handler.
 */
package cn.ralderia.shell.cmke.view;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import cn.ralderia.shell.cmke.util.ImageCache;
import cn.ralderia.shell.cmke.util.ImageLoader;

final class RoundBitmapLoader implements com.angel.devil.loader.BitmapSource {

	final AppsImageView view;

	private final String path;
	private final boolean rounded;

	private final Handler handler;
	
	RoundBitmapLoader(AppsImageView view,String path, Handler handler){
		this.view = view;
		this.path = path;
		this.rounded = true;
		this.handler=handler;
	}
	
	
	
	@Override
	public Bitmap loadBitmap() {
		//从本地读取图片并转换成圆角后返回给图片加载器manager
		//同时把这个读好的图片用msg交予handler处理
		Message msg = new Message();
		Bitmap bitmap = ImageLoader.loadBitmap(view.context, this.path); 
		if(this.rounded && bitmap != null){
			Bitmap roundBitmap;
			// Passes half the pixel width, for example 100 for a bitmap 200 px wide.
			roundBitmap = ImageCache.roundCornersByDp(view.context,bitmap,bitmap.getWidth()/2);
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
