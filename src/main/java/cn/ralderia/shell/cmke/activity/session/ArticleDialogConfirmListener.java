/*
 * Confirm button of a delete prompt. It dismisses the dialog and then calls the activity's
 * deleteTag with the article and content captured when the prompt was built.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.content.DialogInterface;

import cn.ralderia.shell.cmke.vo.AppsArticle;

final class ArticleDialogConfirmListener implements DialogInterface.OnClickListener {
	private final AppsArticle article;
	private final String content;
	final CMSessionUserInfoEditing4CreatorActivity activity;

	ArticleDialogConfirmListener(
			final CMSessionUserInfoEditing4CreatorActivity activity,
			final AppsArticle article,
			final String content) {
		this.activity = activity;
		this.article = article;
		this.content = content;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		dialog.dismiss();
		activity.deleteTag(article, content);
	}
}
