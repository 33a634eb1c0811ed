/*
 * Relays each load outcome to the handler as a message; on success, the bitmap travels in obj.
 */
package cn.ralderia.shell.cmke.view;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import com.angel.devil.view.BitmapLoadCallback;

final class ViewLoadDispatcher implements BitmapLoadCallback {
	private final Handler handler;
	final  AppsCacheImageView view;
	  ViewLoadDispatcher(AppsCacheImageView view,  Handler handler) {
	    this.view = view;
	    this.handler = handler;
	  }
	@Override
	public final void onLoadFailed() {
	      // A failure sends a message with obj left null, which the receiver cannot tell apart
	      // from a loaded null bitmap.
	      Message msg = new Message();
	      handler.sendMessage(msg);
	    }
	  @Override
	  public final void onLoaded(Bitmap bitmap) {
	      Message msg = new Message();
	      msg.obj = bitmap;
	      handler.sendMessage(msg);
	    }
}
