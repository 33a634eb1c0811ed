package cn.ralderia.shell.cmke.view;

import android.view.View;

/**
 * Forwards a click to the builder's deleteListener, passing the dialog and -3, the value of
 * DialogInterface.BUTTON_NEUTRAL.
 */
final class DeleteClickListener implements View.OnClickListener {
	final PhotoDialogBuilder					builder;
	final private LoadingDialog	dialog;

	DeleteClickListener(final PhotoDialogBuilder builder, final LoadingDialog dialog) {
		this.builder = builder;
		this.dialog = dialog;
	}
	@Override
	public void onClick(final View v) {
		// deleteListener must be set before the click. The dialog stays open unless that listener
		// closes it.
		builder.deleteListener.onClick(dialog, -3);
	}
}
