/*
 * On each message, records in preferences that the app is installed and which version is running.
 * It then switches the splash screen to a four-page guide gallery backed by SplashPageAdapter and
 * hides the initial layout.
 */
package cn.ralderia.shell.cmke;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.PrefsUtil;

final class SplashFirstInstallHandler extends Handler {

	final CMSplashActivity activity;

	SplashFirstInstallHandler(CMSplashActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		PrefsUtil.putPref(activity, "cmke.data", "firstInstalled",
				Boolean.valueOf(true), 2);
		String version = AppUtils.getString2(activity, R.string.app_version);
		PrefsUtil.putPref(activity, "cmke.data", "version", version,
				1 | 4);
		activity.items.clear();
		// Four empty entries give the adapter four positions, 0 to 3, one for each guide section.
		activity.items.add("");
		activity.items.add("");
		activity.items.add("");
		activity.items.add("");
		activity.pageAdapter = new SplashPageAdapter(activity,
				activity.items);
		// The activity itself is used as both the adapter's listener and the gallery's listener.
		activity.pageAdapter.setListener(activity);
		activity.pageControl.setVisibility(View.VISIBLE);
		activity.gallery.setVisibility(View.VISIBLE);
		activity.containerLayout.setVisibility(View.VISIBLE);
		activity.layout0.setVisibility(View.GONE);
		activity.gallery.setAdapter(activity.pageAdapter);
		activity.gallery.setGalleryListener(activity);
		activity.gallery.setUnselectedAlpha(1.0f);
	}
}
