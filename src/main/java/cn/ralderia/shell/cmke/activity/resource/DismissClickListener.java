/*
 * Dialog button handler that only dismisses the dialog; the stored parent is never read in
 * onClick.
 */
package cn.ralderia.shell.cmke.activity.resource;

import android.content.DialogInterface;

final class DismissClickListener implements DialogInterface.OnClickListener {

	DismissClickListener(ServiceListWantClickListener parent) {
		this.parent = parent;
	}

	final ServiceListWantClickListener parent;

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
