/*
 * Click listener for the photo dialog's cancel button; it only dismisses its dialog and calls no
 * builder listener.
 */
package cn.ralderia.shell.cmke.view;

import android.view.View;

final class CancelClickListener implements View.OnClickListener {
	final PhotoDialogBuilder					builder;
	private final LoadingDialog	dialog;

	CancelClickListener(final PhotoDialogBuilder builder, final LoadingDialog dialog) {
		this.builder = builder;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(final View v) {
		dialog.dismiss();
	}
}
