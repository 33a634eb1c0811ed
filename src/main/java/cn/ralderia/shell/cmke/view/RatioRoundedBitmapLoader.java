/*
 * Bitmap source for AppsCacheImageView that reads a local image and, when scale is positive,
 * replaces it with a copy rounded by that ratio and recycles the original. The final bitmap is
 * both returned to the loader and posted in a Message to the handler.
 */
package cn.ralderia.shell.cmke.view;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import cn.ralderia.shell.cmke.util.ImageCache;
import cn.ralderia.shell.cmke.util.ImageLoader;

final class RatioRoundedBitmapLoader implements com.angel.devil.loader.BitmapSource {

	final AppsCacheImageView view;

	private final String path;
	private final float scale;

	private final Handler handler;
	
	RatioRoundedBitmapLoader(AppsCacheImageView view,String path, float scale, Handler handler){
		this.view = view;
		this.path = path;
		this.scale = scale;
		this.handler=handler;
	}
	
	@Override
	public Bitmap loadBitmap() {
		//从本地读取图片并转换成圆角后返回给图片加载器manager
		//同时把这个读好的图片用msg交予handler处理
		Message msg = new Message();
		Bitmap bitmap = ImageLoader.loadBitmap(view.context, this.path); 
		// A zero or negative scale skips rounding and passes the loaded bitmap through unchanged.
		if(this.scale>0){
			Bitmap scaleBitmap;
			scaleBitmap = ImageCache.roundCornersByRatio(view.context,bitmap,this.scale);
			if(bitmap!=null)bitmap.recycle();
			msg.obj = scaleBitmap; 
			this.handler.sendMessage(msg);
			bitmap=scaleBitmap;
		}else{
			msg.obj = bitmap; 
			this.handler.sendMessage(msg);
		}
		return bitmap;
	}	
}
