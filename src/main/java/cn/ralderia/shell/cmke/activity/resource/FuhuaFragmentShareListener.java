/*
 * Dialog button handler that closes the dialog and then calls the fragment's shareMember,
 * regardless of which button index was pressed.
 */
package cn.ralderia.shell.cmke.activity.resource;

import android.content.DialogInterface;

final class FuhuaFragmentShareListener implements DialogInterface.OnClickListener{
	FuhuaFragmentShareListener(CMResourceDetailForFuhuaFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		this.fragment.shareMember();
	}
	final CMResourceDetailForFuhuaFragment fragment;
}
