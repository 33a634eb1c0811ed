/*
 * Broadcast receiver tied to one AppsImageView. When it receives the reload-image action, it
 * reloads the view's inner image and invalidates both the image and the view so they redraw.
 */
package cn.ralderia.shell.cmke.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class AppsReloadImageReceiver extends BroadcastReceiver {

	final AppsImageView view;

	AppsReloadImageReceiver(AppsImageView view){
		this.view = view;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		// Any other action is ignored. getAction() must return non-null here, or the equals call
		// throws.
		if(action.equals("RECEIVE_RELOAD_IMAGE_NOTIFICATION")){
			view.image.reloadImage();
			view.image.invalidate();
			view.invalidate();
		}
	}
}
