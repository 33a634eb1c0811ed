/*
 * Forwards a click to the builder's option2Listener with the dialog and Dialog.BUTTON_NEGATIVE. It
 * does not close the dialog itself.
 */
package cn.ralderia.shell.cmke.view;

import android.app.Dialog;
import android.view.View;

final class Option2ClickListener implements View.OnClickListener {
	final PhotoDialogBuilder					builder;
	private final LoadingDialog	dialog;
	
	Option2ClickListener(final PhotoDialogBuilder builder, final LoadingDialog dialog) {
		this.builder = builder;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(final View v) {
		// option2Listener is read at click time and must be set before then.
		builder.option2Listener.onClick(dialog, Dialog.BUTTON_NEGATIVE);
	}
}
