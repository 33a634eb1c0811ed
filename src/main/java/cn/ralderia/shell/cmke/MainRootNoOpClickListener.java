/*
 * Click handler whose onClick does nothing, so taps on its view produce no action.
 */
package cn.ralderia.shell.cmke;

import android.view.View;

final class MainRootNoOpClickListener implements View.OnClickListener {

	final CMMainRootActivity activity;

	MainRootNoOpClickListener(CMMainRootActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
	}
}
