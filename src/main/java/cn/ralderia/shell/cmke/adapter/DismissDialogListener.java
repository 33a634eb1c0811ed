/*
 * Dialog button handler that closes the dialog it belongs to, holding the DynamicBriefAdapter it
 * was created for.
 */
package cn.ralderia.shell.cmke.adapter;

import android.content.DialogInterface;

final class DismissDialogListener implements DialogInterface.OnClickListener {
	final DynamicBriefAdapter page;

	DismissDialogListener(DynamicBriefAdapter page) {
		this.page = page;
	}

	/**
	 * 关闭对话框
	 */
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
