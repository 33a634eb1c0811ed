/*
 * Dialog button handler that only dismisses its dialog, whatever button was pressed; the fragment
 * is not used.
 */
package cn.ralderia.shell.cmke.activity.resource;

import android.content.DialogInterface;

final class FuhuaFragmentDismissListener implements DialogInterface.OnClickListener {
	FuhuaFragmentDismissListener(CMResourceDetailForFuhuaFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
	final CMResourceDetailForFuhuaFragment fragment;
}
