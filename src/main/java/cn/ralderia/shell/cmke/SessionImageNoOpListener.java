/*
 * Click listener with an empty onClick; attaching it gives a view a listener that performs no
 * action.
 */
package cn.ralderia.shell.cmke;

import android.view.View;

final class SessionImageNoOpListener implements View.OnClickListener {

	final CMRootActivity activity;

	SessionImageNoOpListener(CMRootActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		
	}
}
