/*
 * Reports each load result to the handler: success carries the bitmap in obj, and failure sends a
 * message without obj.
 */
package cn.ralderia.shell.cmke.view;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import com.angel.devil.view.BitmapLoadCallback;

final class ViewLoadReporter implements BitmapLoadCallback {
	private final Handler handler;
	final  AppsCacheImageView view;
	  ViewLoadReporter(AppsCacheImageView view,  Handler handler) {
	    this.view = view;
	    this.handler = handler;
	  }
	@Override
	public final void onLoadFailed() {
	      Message msg = new Message();
	      handler.sendMessage(msg);
	    }
	  @Override
	  public final void onLoaded(Bitmap bitmap) {
	      Message msg = new Message();
	      msg.obj = bitmap;
	      // sendMessage only queues the message; the handler processes it later on its Looper
	      // thread.
	      handler.sendMessage(msg);
	    }
}
