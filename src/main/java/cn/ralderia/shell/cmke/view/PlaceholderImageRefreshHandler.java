/*
 * Handler that hides the view's loading indicator on any message and ignores the message content.
 */
package cn.ralderia.shell.cmke.view;

import android.os.Handler;
import android.os.Message;

final class PlaceholderImageRefreshHandler extends Handler {
	
	final AppsImageView view;
	
	PlaceholderImageRefreshHandler(AppsImageView view){
		this.view = view;
	}
	
	@Override
	public void handleMessage(Message msg) {
		view.setLoadingHidden(true);
	}
}
