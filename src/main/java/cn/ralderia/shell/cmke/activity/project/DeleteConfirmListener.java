/*
 * Confirm action of the delete dialog. It dismisses the dialog first, then asks the list activity
 * to delete the interaction for the article captured when the dialog was built.
 */
package cn.ralderia.shell.cmke.activity.project;

import android.content.DialogInterface;

import cn.ralderia.shell.cmke.vo.AppsArticle;

final class DeleteConfirmListener implements
		android.content.DialogInterface.OnClickListener {

	final ProjectItemClickHandler handler;
	private final AppsArticle article;

	DeleteConfirmListener(ProjectItemClickHandler holder, AppsArticle item) {
		handler = holder;
		article = item;
	}

	@Override
	public final void onClick(DialogInterface dialog,
			int which) {
		dialog.dismiss();
		handler.activity.deleteInteraction(article);
	}
}
