/*
 * On any message, opens the home tab container and passes along whether the splash advert was
 * clicked. It then plays the zoom transition and finishes the splash activity.
 */
package cn.ralderia.shell.cmke;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import cn.ralderia.shell.cmke.activity.CMHomeTabContainerActivity;

final class SplashJumpHandler extends Handler {

	final CMSplashActivity activity;

	SplashJumpHandler(CMSplashActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		Intent intent = new Intent(activity, CMHomeTabContainerActivity.class);
		intent.putExtra("shouldJumpToAdv", activity.advClicked);
		activity.startActivity(intent);
		// This must follow startActivity to apply to that transition.
		activity.overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
		activity.finish();
	}
}
