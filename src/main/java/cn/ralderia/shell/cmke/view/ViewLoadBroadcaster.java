/*
 * Turns load callbacks into handler messages: a successful load sends the bitmap as msg.obj and a
 * failure sends an empty message. Both are handled on the handler's Looper thread.
 */
package cn.ralderia.shell.cmke.view;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import com.angel.devil.view.BitmapLoadCallback;

final class ViewLoadBroadcaster implements BitmapLoadCallback {
	private final Handler handler;
	final  AppsCacheImageView view;
	  ViewLoadBroadcaster(AppsCacheImageView view,  Handler handler) {
	    this.view = view;
	    this.handler = handler;
	  }
	@Override
	public final void onLoadFailed() {
	      // The failure message leaves obj null, just as a null bitmap would.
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
