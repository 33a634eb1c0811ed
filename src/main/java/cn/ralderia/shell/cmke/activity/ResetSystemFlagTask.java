/*
 * Cancels all app notifications, clears the activity's system state and sets fromSystemActive
 * false in its launch intent, without opening any screen.
 */
package cn.ralderia.shell.cmke.activity;

import cn.ralderia.shell.cmke.util.AppUtils;

final class ResetSystemFlagTask implements Runnable {
	final CMHomeActivity activity;

	ResetSystemFlagTask(CMHomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		AppUtils.cancelAllNotifications(activity);
		activity.clearSystemActive();
		activity.getIntent().putExtra("fromSystemActive", false);
	}
}
