/*
 * Cancels all app notifications, clears the activity's salon state and sets fromSalonActive false
 * in its launch intent, without opening any screen.
 */
package cn.ralderia.shell.cmke.activity;

import cn.ralderia.shell.cmke.util.AppUtils;

final class ResetSalonFlagTask implements Runnable {
	final CMHomeActivity activity;

	ResetSalonFlagTask(CMHomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		AppUtils.cancelAllNotifications(activity);
		activity.clearSalonActive();
		activity.getIntent().putExtra("fromSalonActive", false);
	}
}
