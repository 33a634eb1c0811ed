/*
 * Dialog button listener that only dismisses the dialog it belongs to; onClick does not use the
 * stored activity reference.
 */
package cn.ralderia.shell.cmke.activity.resource;

import android.content.DialogInterface;

/**
 * OnClickListener that closes the dialog in CMResourceDetailForInvestorActivity.
 */
final class InvestorCloseDialogListener implements

DialogInterface.OnClickListener {
	final CMResourceDetailForInvestorActivity activity;

	InvestorCloseDialogListener(
			CMResourceDetailForInvestorActivity activity_) {
		activity = activity_;
	}

	@Override
	public void onClick(DialogInterface dialog, int id) {
		dialog.dismiss();
	}
}
