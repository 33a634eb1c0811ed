/*
 * Confirm button that dismisses its dialog first and then asks the activity to create the tag
 * captured at construction.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.content.DialogInterface;

final class DismissAndSaveTagListener implements DialogInterface.OnClickListener {
	private final String tag;
	final CMSessionUserInfoEditing4CreatorActivity activity;

	DismissAndSaveTagListener(
			final CMSessionUserInfoEditing4CreatorActivity activity,
			final String tag) {
		this.activity = activity;
		this.tag = tag;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int whichButton) {
		dialog.dismiss();
		activity.createTag(tag);
	}
}
