/*
 * Callback attached to the delete confirmation dialog in DeleteArticleDialogHandler.onDelete; each
 * execute sets the activity's loading flag back to false.
 */
package cn.ralderia.shell.cmke.activity.dynamic;

import cn.ralderia.shell.cmke.view.Callback;

final class DeleteDialogDismissListener implements Callback {
	final DeleteArticleDialogHandler owner;

	DeleteDialogDismissListener(DeleteArticleDialogHandler owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final void execute() {
		this.owner.owner.activity.loading = false;
	}
}
