/*
 * Dialog button handler that dismisses the dialog it was clicked in and takes no further action.
 */
package cn.ralderia.shell.cmke.activity.group;

import android.content.DialogInterface;

final class GroupListFragmentDismissListener implements DialogInterface.OnClickListener {
	final CMGroupListFragment fragment;

	GroupListFragmentDismissListener(CMGroupListFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
