/*
 * Resets the root activity's session display on a logout broadcast. It clears and hides the member
 * image, shows the session button again, recycles and drops the session bitmap, and runs the
 * activity's logout handling last.
 */
package cn.ralderia.shell.cmke;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

final class RootLogoutReceiver extends BroadcastReceiver {

	final CMRootActivity activity;

	RootLogoutReceiver(CMRootActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		String intentAction = intent.getAction();

		// Only this action is handled, and any other action returns without changes.
		if (intentAction.equals("RECEIVE_LOGOUT_NOTIFICATION")) {
			if (activity.sessionImageView != null) {
				activity.sessionImageView.setBackgroundDrawable(null);
				activity.sessionImageView.setVisibility(View.INVISIBLE);
				activity.sessionImageView.setTag("");
			}
			if (activity.sessionButton != null) {
				activity.sessionButton.setVisibility(View.VISIBLE);
			}
			if (activity.sessionBitmap != null) {
				activity.sessionBitmap.recycle();
				activity.sessionBitmap = null;
			}
			activity.doLogoutAction();
		}
	}
}
