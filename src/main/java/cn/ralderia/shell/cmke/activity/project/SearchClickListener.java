/*
 * Starts a search on the search screen when the button is clicked, first disabling the view for a
 * while to absorb repeated taps.
 */
package cn.ralderia.shell.cmke.activity.project;

import android.view.View;

import cn.ralderia.shell.cmke.util.AppUtils;

final class SearchClickListener implements View.OnClickListener {

	SearchClickListener(CMProjectSearchNewActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		AppUtils.disableViewTemporarily(view);
		activity.onSearch();
	}
	
	final CMProjectSearchNewActivity activity;
}
