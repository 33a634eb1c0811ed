/*
 * Runs the search when the keyboard's search action fires.
 */
package cn.ralderia.shell.cmke.activity.project;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

final class SearchEditorActionListener implements TextView.OnEditorActionListener {

	SearchEditorActionListener(CMProjectSearchNewActivity searchNewActivity) {
		this.activity = searchNewActivity;
	}

	public final boolean onEditorAction(TextView view, int actionId, KeyEvent keyEvent) {
		if (actionId == EditorInfo.IME_ACTION_SEARCH) {
			activity.onSearch();
			// Returning true consumes the search action. Any other action returns false, so the
			// editor keeps its default handling.
			return true;
		}
		return false;
	}
	
	final CMProjectSearchNewActivity activity;
}
