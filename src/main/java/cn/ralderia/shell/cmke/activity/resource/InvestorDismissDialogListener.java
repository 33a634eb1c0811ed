/*
 * Dialog button listener whose only effect is dismissing the dialog; it holds the activity
 * reference without using it.
 */
package cn.ralderia.shell.cmke.activity.resource;

import android.content.DialogInterface;

/**
 * OnClickListener that dismisses the dialog in
 * CMResourceDetailForInvestorActivity.
 */
final class InvestorDismissDialogListener implements

DialogInterface.OnClickListener {
	final CMResourceDetailForInvestorActivity activity;

	InvestorDismissDialogListener(
			CMResourceDetailForInvestorActivity activity_) {
		activity = activity_;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
