/*
 * Confirm button of the comment-deletion dialog from DynamicArticleActions. It stores the comment
 * list on the activity, with replyArticle as currentArticle and article as commentArticle, then
 * asks the activity to delete replyArticle.
 */
package cn.ralderia.shell.cmke.activity.dynamic;

import android.content.DialogInterface;

import cn.ralderia.shell.cmke.vo.AppsArticle;

import java.util.List;

final class CommentDeleteClickListener implements DialogInterface.OnClickListener {
	final DynamicArticleActions owner;
	private final List comments;
	private final AppsArticle replyArticle;
	private final AppsArticle article;

	CommentDeleteClickListener(DynamicArticleActions owner, List comments, AppsArticle replyArticle, AppsArticle article) {
		super();
		this.owner = owner;
		this.comments = comments;
		this.replyArticle = replyArticle;
		this.article = article;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		this.owner.activity.comments = this.comments;
		this.owner.activity.currentArticle = this.replyArticle;
		this.owner.activity.commentArticle = this.article;
		// DeleteArticleClickListener passes an empty string as the second argument; this one
		// passes "true".
		this.owner.activity.deleteArticle(this.replyArticle, "true");
		dialog.dismiss();
	}
}
