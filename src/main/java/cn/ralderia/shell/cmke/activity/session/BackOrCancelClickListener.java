/*
 * Lets one button either end the registration step's pending HTTP request or, when nothing is
 * pending, leave the screen as Back would.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.view.View;

final class BackOrCancelClickListener implements View.OnClickListener {
	final CMSessionRegisterStep2Activity activity;

	BackOrCancelClickListener(CMSessionRegisterStep2Activity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		// While a request is busy, a click only ends it, so a second click is needed to go back.
		if (activity.httpRequest.isBusy()) {
			activity.httpRequest.markFinished();
		} else {
			activity.onBackPressed();
		}
	}
}
