/*
 * Signals the handler once per load outcome, carrying the bitmap as msg.obj when loading
 * succeeded.
 */
package cn.ralderia.shell.cmke.view;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import com.angel.devil.view.BitmapLoadCallback;

final class ViewLoadSignal implements BitmapLoadCallback {
	private final Handler handler;
	final  AppsCacheImageView view;
	  ViewLoadSignal(AppsCacheImageView view,  Handler handler) {
	    this.view = view;
	    this.handler = handler;
	  }
	@Override
	public final void onLoadFailed() {
	      // Failure is sent as a bare message, so the receiver finds obj null.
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
