/*
 * Runs the CMResourceSearchNewActivity search when the keyboard's search action fires and returns
 * true to consume the event; for any other action it returns false, so the default editor handling
 * still applies.
 */
package cn.ralderia.shell.cmke.activity.resource;

import android.view.KeyEvent;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

final class ResourceSearchNewEditorListener implements OnEditorActionListener {

	final  CMResourceSearchNewActivity activity;

	ResourceSearchNewEditorListener(CMResourceSearchNewActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onEditorAction(TextView v, int actionId,
			KeyEvent event) {
		boolean flag = false;
		// 3 is the IME "search" action
		if (actionId == 3) {
			activity.search();
			flag = true;
		}
		return flag;
	}
}
