/*
 * Handles a dialog button by dismissing the dialog, setting RESULT_OK with the activity's own
 * launching intent as data, and finishing, so the caller's onActivityResult sees success.
 */
package cn.ralderia.shell.cmke;

import android.app.Activity;
import android.content.DialogInterface;

final class ResultOkListener implements DialogInterface.OnClickListener {

	final CMRootActivity activity;

	ResultOkListener(CMRootActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		this.activity.setResult(Activity.RESULT_OK, activity.getIntent());
		this.activity.finish();
	}
}
