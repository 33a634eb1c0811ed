/*
 * Confirm button of the article-deletion dialog: it records the list position on the activity,
 * asks it to delete the article, dismisses the dialog and clears loading.
 */
package cn.ralderia.shell.cmke.activity.dynamic;

import android.content.DialogInterface;

import cn.ralderia.shell.cmke.vo.AppsArticle;

final class DeleteArticleClickListener implements DialogInterface.OnClickListener {
	final DeleteArticleDialogHandler owner;
	private final AppsArticle article;
	private final int position;

	DeleteArticleClickListener(DeleteArticleDialogHandler owner, int position, AppsArticle article) {
		super();
		this.owner = owner;
		this.position = position;
		this.article = article;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// position is written before deleteArticle runs, so the activity already holds it during
		// that call.
		this.owner.owner.activity.position = this.position;
		this.owner.owner.activity.deleteArticle(this.article, "");
		dialog.dismiss();
		this.owner.owner.activity.loading = false;
	}
}
