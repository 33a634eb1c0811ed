/*
 * Image-load observer that forwards results to a Handler. A failure sends a Message with no obj,
 * and a success sends a Message carrying the bitmap as obj, so the handler receives both outcomes
 * through the same path.
 */
package cn.ralderia.shell.cmke.view;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

final class ListenedImageLoadCallback implements com.angel.devil.view.ImageLoadObserver {
	
	final AppsImageView view;
	
	private final Handler handler;
	
	ListenedImageLoadCallback(AppsImageView view,Handler handler){
		this.view = view;
		this.handler=handler;
	}
	
	@Override
	public void onLoadFailed() {
		//未得到图片，发送空消息通知handler
		Message msg = new Message(); 
		handler.sendMessage(msg);
	}

	@Override
	public void onLoaded(Bitmap bitmap) {
		//图片加载成功
		//图片转发成bitmap,交由handler进行render
		Message msg = new Message(); 
		msg.obj = bitmap;
		handler.sendMessage(msg);
	}

}
