/*
 * Handles a dialog button by calling the activity's uploadFile with the stored path first and name
 * second, then dismissing the dialog.
 */
package cn.ralderia.shell.cmke;

import android.content.DialogInterface;

final class UploadConfirmListener implements DialogInterface.OnClickListener {

	final CMRootActivity activity;
	private final String fileName;
	private final String filePath;
	
	UploadConfirmListener(CMRootActivity activity, String filePath, String fileName) {
		this.activity = activity;
		this.filePath = filePath;
		this.fileName = fileName;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		this.activity.uploadFile(filePath, fileName);
		dialog.dismiss();
	}
}
