/*
 * Cancel button of the comment-deletion dialog built by DynamicArticleActions; it only dismisses
 * the dialog and changes no activity state.
 */
package cn.ralderia.shell.cmke.activity.dynamic;

import android.content.DialogInterface;

final class CommentCancelClickListener implements DialogInterface.OnClickListener {
	final DynamicArticleActions owner;

	CommentCancelClickListener(DynamicArticleActions owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
