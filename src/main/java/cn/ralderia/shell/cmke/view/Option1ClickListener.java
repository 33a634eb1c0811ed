/*
 * Forwards a click to the builder's option1Listener with the dialog and Dialog.BUTTON_POSITIVE. It
 * leaves dismissal to that listener.
 */
package cn.ralderia.shell.cmke.view;

import android.app.Dialog;
import android.view.View;

final class Option1ClickListener implements View.OnClickListener {
	final PhotoDialogBuilder					builder;
	private final LoadingDialog	dialog;
	
	Option1ClickListener(final PhotoDialogBuilder builder, final LoadingDialog dialog) {
		this.builder = builder;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(final View v) {
		// option1Listener is read at click time, so it must be non-null by then.
		builder.option1Listener.onClick(dialog, Dialog.BUTTON_POSITIVE);
	}
}
