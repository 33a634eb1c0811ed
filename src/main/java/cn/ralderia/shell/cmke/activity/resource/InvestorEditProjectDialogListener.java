/*
 * Dialog confirm handler that dismisses the dialog and starts CMSessionProjectEditingActivity from
 * the detail activity.
 */
package cn.ralderia.shell.cmke.activity.resource;

import android.content.DialogInterface;
import android.content.Intent;

import cn.ralderia.shell.cmke.activity.session.CMSessionProjectEditingActivity;

/**
 * OnClickListener that navigates to project editing when the dialog
 * confirm is pressed in CMResourceDetailForInvestorActivity.
 */
final class InvestorEditProjectDialogListener implements

DialogInterface.OnClickListener {
	final CMResourceDetailForInvestorActivity activity;

	InvestorEditProjectDialogListener(
			CMResourceDetailForInvestorActivity activity_) {
		activity = activity_;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();

		Intent intent = new Intent(activity,
				CMSessionProjectEditingActivity.class);
		// The false isEditing flag is the only extra sent; no project data goes with the intent.
		intent.putExtra("isEditing", false);
		activity.startActivity(intent);
	}
}
