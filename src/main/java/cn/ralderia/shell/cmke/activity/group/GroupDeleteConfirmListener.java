/*
 * Confirmation button listener. It dismisses the dialog before asking CMGroupListActivity to
 * operate on the captured article with action code 2.
 */
package cn.ralderia.shell.cmke.activity.group;

import android.content.DialogInterface;

import cn.ralderia.shell.cmke.vo.AppsArticle;

final class GroupDeleteConfirmListener implements
		DialogInterface.OnClickListener {
	final CMGroupListActivity activity;
	private final AppsArticle article;

	GroupDeleteConfirmListener(CMGroupListActivity activity, AppsArticle ar) {
		this.activity = activity;
		article = ar;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.operateMember(2, article);
	}
}
