package cn.ralderia.shell.cmke.view;

import android.os.Handler;
import android.os.Message;

final class RefreshHandler22 extends Handler {
	
	final AppsImageView view;
	
	RefreshHandler22(AppsImageView view){
		this.view = view;
	}
	
	@Override
	public void handleMessage(Message msg) {
		// The message content is ignored; arrival alone hides the loading indicator.
		view.setLoadingHidden(true);
	}
}
