package cn.ralderia.shell.cmke.view;

import android.os.Handler;
import android.os.Message;

final class RefreshHandler2 extends Handler {
	
	final AppsImageView view;
	
	RefreshHandler2(AppsImageView view){
		this.view = view;
	}
	
	@Override
	public void handleMessage(Message msg) {
		// Any message, whatever its content, just hides the loading indicator.
		view.setLoadingHidden(true);
	}
}
