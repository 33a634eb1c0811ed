/*
 * Forwards a click to the builder's option0Listener, passing the dialog and -3, the value of
 * DialogInterface.BUTTON_NEUTRAL.
 */
package cn.ralderia.shell.cmke.view;

import android.view.View;

final class Option0ClickListener implements View.OnClickListener {

	final PhotoDialogBuilder builder;
	final private LoadingDialog	dialog;

	Option0ClickListener(final PhotoDialogBuilder builder, final LoadingDialog dialog) {
		this.builder = builder;
		this.dialog = dialog;
	}
	@Override
	public void onClick(final View v) {
		// option0Listener must be set before the click; the dialog stays open unless that listener
		// dismisses it.
		builder.option0Listener.onClick(dialog, -3);
	}
}
