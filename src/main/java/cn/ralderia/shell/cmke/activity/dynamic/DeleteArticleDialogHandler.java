/*
 * Handles the choices of a dialog for one article at one list position, reaching the activity
 * through its DynamicItemLongClickListener owner. Cancel and copy only reset the activity's
 * loading flag. Delete opens a confirmation dialog whose confirm, cancel and dismiss handlers each
 * receive this handler, so they can reach the activity.
 */
package cn.ralderia.shell.cmke.activity.dynamic;

import cn.ralderia.shell.cmke.view.CustomDialog;
import cn.ralderia.shell.cmke.view.CustomDialogBuilder;
import cn.ralderia.shell.cmke.view.DialogCallback;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class DeleteArticleDialogHandler implements DialogCallback {
	final DynamicItemLongClickListener owner;
	private final AppsArticle article;
	/**
	 * The list position, passed on to DeleteArticleClickListener.
	 */
	private final int position;

	DeleteArticleDialogHandler(DynamicItemLongClickListener owner, int position, AppsArticle article) {
		super();
		this.owner = owner;
		this.position = position;
		this.article = article;
	}

	@Override
	public final void onCancel() {
		this.owner.activity.loading = false;
	}

	@Override
	public final void onCopy() {
		this.owner.activity.loading = false;
	}

	@Override
	public final void onDelete() {
		CustomDialogBuilder builder = new CustomDialogBuilder(this.owner.activity);
		builder.setDefaultTitle();
		builder.setMessage("是否删除此动态？");
		builder.setConfirmButton("删除",
				new DeleteArticleClickListener(this, this.position, article));
		builder.setCancelButton("取消", new CancelDeleteClickListener(this));
		CustomDialog dialog = builder.create();
		// DeleteDialogDismissListener resets loading as well, just as both buttons do.
		dialog.setListener(new DeleteDialogDismissListener(this));
		dialog.show();
	}
}
