/*
 * Click handler that closes CMProjectBussinessPlanDetailActivity by calling finish on it,
 * whichever view was tapped.
 */
package cn.ralderia.shell.cmke.activity.project;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
	final CMProjectBussinessPlanDetailActivity activity;

	BackClickListener(final CMProjectBussinessPlanDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final View target) {
		this.activity.finish();
	}
}
