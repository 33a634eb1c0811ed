/*
 * Runs the CMResourceSearchActivity search when the keyboard's search action fires and returns
 * true to consume the event; any other action returns false, so default handling continues.
 */
package cn.ralderia.shell.cmke.activity.resource;

import android.view.KeyEvent;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

final class ResourceSearchEditorListener implements OnEditorActionListener {

	final  CMResourceSearchActivity activity;

	ResourceSearchEditorListener(CMResourceSearchActivity activity) {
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
