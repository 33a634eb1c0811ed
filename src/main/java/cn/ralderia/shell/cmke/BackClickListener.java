/*
 * Makes a click on the bound view act like the back key by calling onBackPressed on the stored
 * CMRootActivity.
 */
package cn.ralderia.shell.cmke;

import android.view.View;

final class BackClickListener implements View.OnClickListener {

	final CMRootActivity activity;

	BackClickListener(CMRootActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		this.activity.onBackPressed();
	}
}
