package cn.ralderia.shell.cmke.activity.resource;

import android.content.DialogInterface;

/**
 * DialogInterface.OnClickListener that dismisses the dialog and toggles the collect state.
 */
final class FuhuaRetryDialogListener implements
		DialogInterface.OnClickListener {

	final CMResourceDetailForFuhuaFragment fragment;

	FuhuaRetryDialogListener(
			CMResourceDetailForFuhuaFragment fragment_) {
		fragment = fragment_;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The dialog is dismissed before toggleCollect, so it does not stay over whatever that
		// call shows.
		dialog.dismiss();
		fragment.toggleCollect();
	}
}
