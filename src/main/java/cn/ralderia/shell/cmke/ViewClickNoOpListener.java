/*
 * Click listener with an empty onClick; attaching it gives a view a listener that does nothing.
 */
package cn.ralderia.shell.cmke;

import android.view.View;

final class ViewClickNoOpListener implements View.OnClickListener {

	final CMRootActivity activity;

	ViewClickNoOpListener(CMRootActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		
	}
}
