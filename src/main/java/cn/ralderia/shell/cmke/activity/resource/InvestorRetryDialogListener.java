package cn.ralderia.shell.cmke.activity.resource;

import android.content.DialogInterface;

/**
 * OnClickListener that dismisses the dialog and submits the interaction
 * in CMResourceDetailForInvestorActivity.
 */
final class InvestorRetryDialogListener implements

DialogInterface.OnClickListener {
	final CMResourceDetailForInvestorActivity activity;

	InvestorRetryDialogListener(
			CMResourceDetailForInvestorActivity activity_) {
		activity = activity_;
	}

	/**
	 * Closes the dialog, then resubmits through the same submitInteraction call.
	 */
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();

		activity.submitInteraction();
	}
}
