/*
 * Forwards a click to the owner's cancelListener with the dialog and Dialog.BUTTON_NEGATIVE. It
 * does not dismiss the dialog itself, and cancelListener must be set.
 */
package cn.ralderia.shell.cmke.view;

import android.app.Dialog;
import android.view.View;

final class NegativeButtonListener implements View.OnClickListener {
	private final CustomDialog dialog;
	final CustomDialogBuilder owner;
	NegativeButtonListener(final CustomDialogBuilder owner, final CustomDialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(final View v) {
		owner.cancelListener.onClick(dialog, Dialog.BUTTON_NEGATIVE);
	}
}
