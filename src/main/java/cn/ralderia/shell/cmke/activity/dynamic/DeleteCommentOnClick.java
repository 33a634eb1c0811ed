/*
 * Confirm button for deleting the user's own comment. It stores the comment list, the comment and
 * its parent article in the activity's comments, currentArticle and commentTarget fields. It then
 * calls deleteArticle with "true" and closes the dialog.
 */
package cn.ralderia.shell.cmke.activity.dynamic;

import android.content.DialogInterface;

import cn.ralderia.shell.cmke.vo.AppsArticle;

import java.util.List;

final class DeleteCommentOnClick implements DialogInterface.OnClickListener {
    final DynamicItemActionListener owner;
    private final List<AppsArticle> comments;
    private final AppsArticle comment;
    private final AppsArticle article;

    DeleteCommentOnClick(DynamicItemActionListener owner, List<AppsArticle> comments, AppsArticle comment, AppsArticle article) {
        this.owner = owner;
        this.comments = comments;
        this.comment = comment;
        this.article = article;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The fields are assigned before the call, so they hold this comment's context when
        // deleteArticle runs.
        owner.activity.comments = comments;
        owner.activity.currentArticle = comment;
        owner.activity.commentTarget = article;
        owner.activity.deleteArticle(comment, "true");
        dialog.dismiss();
    }
}
