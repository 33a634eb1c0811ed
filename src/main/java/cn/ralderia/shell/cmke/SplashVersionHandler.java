/*
 * Records the current app version in preferences, then leaves the splash for the home tab
 * container and passes along the advert-click flag with a zoom transition.
 */
package cn.ralderia.shell.cmke;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import cn.ralderia.shell.cmke.activity.CMHomeTabContainerActivity;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.PrefsUtil;

final class SplashVersionHandler extends Handler {

	final CMSplashActivity activity;

	SplashVersionHandler(CMSplashActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		String version = AppUtils.getString2(activity, R.string.app_version);
		PrefsUtil.putPref(activity, "cmke.data", "version", version,
				1 | 4);
		Intent intent = new Intent(activity, CMHomeTabContainerActivity.class);
		intent.putExtra("shouldJumpToAdv", activity.advClicked);
		activity.startActivity(intent);
		activity.overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
		// Finishing removes the splash from the back stack, so pressing back from home does not
		// return here.
		activity.finish();
	}
}
