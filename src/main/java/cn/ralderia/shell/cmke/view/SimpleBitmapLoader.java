/*
 * Bitmap source that reads a local image at full size with no further processing. It posts the
 * result in a Message to the handler and returns it to the loader, so whatever loadBitmap yields,
 * null included, goes both ways.
 */
package cn.ralderia.shell.cmke.view;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import cn.ralderia.shell.cmke.util.ImageLoader;

final class SimpleBitmapLoader implements com.angel.devil.loader.BitmapSource {

	final AppsImageView view;

	private final String path;
	private final Handler handler;
	
	SimpleBitmapLoader(AppsImageView view,String path, Handler handler){
		this.view = view;
		this.path = path;
		this.handler=handler;
	}
	
	@Override
	public Bitmap loadBitmap() {
	//从本地读取图片后返回给图片加载器manager
	//同时把这个读好的图片用msg交予handler处理
		Message msg = new Message();
		Bitmap bitmap = ImageLoader.loadBitmap(view.context, this.path); 
			msg.obj = bitmap; 
			this.handler.sendMessage(msg);
		return bitmap;
	}	
}
