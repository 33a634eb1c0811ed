/*
 * Click handler that forwards taps to the fragment root activity's back-press handling.
 */
package cn.ralderia.shell.cmke;

import android.view.View;

final class RootFragmentBackClickListener implements View.OnClickListener {

	final CMRootFragmentActivity activity;

	RootFragmentBackClickListener(CMRootFragmentActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.onBackPressed();
	}
}
