/*
 * Bitmap source that reads a local image at full size, rounds its corners and recycles the
 * original. It both returns the rounded bitmap and posts it in a Message to the handler. Because
 * rounded is fixed true, the plain branch is never taken.
 */
package cn.ralderia.shell.cmke.view;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import cn.ralderia.shell.cmke.util.ImageCache;
import cn.ralderia.shell.cmke.util.ImageLoader;

final class PlaceholderBitmapLoader implements com.angel.devil.loader.BitmapSource {

	final AppsImageView view;

	private final String path;
	private final boolean rounded;

	private final Handler handler;
	
	PlaceholderBitmapLoader(AppsImageView view,String path, Handler handler){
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
		if(this.rounded){
			Bitmap roundBitmap;
			roundBitmap = ImageCache.roundCorners(view.context,bitmap);
			// Recycling is skipped when loading returned null.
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
