/*
 * Click handler that calls AppUtils.disableViewTemporarily on the tapped view and then starts a
 * search on CMResourceSearchNewActivity.
 */
package cn.ralderia.shell.cmke.activity.resource;

import android.view.View;
import android.view.View.OnClickListener;

import cn.ralderia.shell.cmke.util.AppUtils;

final class ResourceSearchNewClickListener implements OnClickListener {

	final  CMResourceSearchNewActivity activity;

	ResourceSearchNewClickListener(CMResourceSearchNewActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		AppUtils.disableViewTemporarily(v);
		activity.search();
	}
}
