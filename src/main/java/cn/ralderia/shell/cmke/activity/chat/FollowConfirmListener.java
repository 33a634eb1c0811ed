/*
 * Confirm button listener for the follow dialog: it dismisses the dialog, then calls
 * createInteraction on the activity reached through the parent FollowClickListener.
 */
package cn.ralderia.shell.cmke.activity.chat;

import android.content.DialogInterface;

final class FollowConfirmListener implements DialogInterface.OnClickListener {
	final FollowClickListener parent;

	FollowConfirmListener(
			final FollowClickListener followClickListener) {
		this.parent = followClickListener;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		dialog.dismiss();

		this.parent.activity.createInteraction();
	}
}
