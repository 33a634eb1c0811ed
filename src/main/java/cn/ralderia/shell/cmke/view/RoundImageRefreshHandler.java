/*
 * Handler that hides the view's loading indicator on any message and ignores the message content.
 */
package cn.ralderia.shell.cmke.view;

import android.os.Handler;
import android.os.Message;

final class RoundImageRefreshHandler extends Handler {
	
	final AppsImageView view;
	
	RoundImageRefreshHandler(AppsImageView view){
		this.view = view;
	}
	
	@Override
	public void handleMessage(Message msg) {
		view.setLoadingHidden(true);
	}
}
