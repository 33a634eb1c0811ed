/*
 * Ends step two: broadcasts the RECEIVE_ENTER_WEILIAO_NOTIFICATION action, returns RESULT_OK with
 * the activity's own launch intent, then finishes. The result must be set before finish() so the
 * caller receives it.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.app.Activity;
import android.content.Intent;

final class Step2FinishRunnable implements Runnable {
	final CMSessionRegisterStep2Activity	activity;

	Step2FinishRunnable(CMSessionRegisterStep2Activity cmsessionregisterstep2activity) {
		activity = cmsessionregisterstep2activity;
	}

	@Override
	public final void run() {
		Intent intent = new Intent();
		intent.setAction("RECEIVE_ENTER_WEILIAO_NOTIFICATION");
		activity.sendBroadcast(intent);
		activity.setResult(Activity.RESULT_OK, activity.getIntent());
		activity.finish();
	}
}
