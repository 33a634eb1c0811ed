/*
 * Cancel button listener for the follow confirmation dialog; it only dismisses the dialog and does
 * nothing with the parent listener.
 */
package cn.ralderia.shell.cmke.activity.chat;

import android.content.DialogInterface;

final class FollowCancelListener implements DialogInterface.OnClickListener {
	final FollowClickListener parent;

	FollowCancelListener(final FollowClickListener followClickListener) {
		this.parent = followClickListener;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		dialog.dismiss();
	}

}
