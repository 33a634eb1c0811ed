/*
 * Confirm button of the delete-post confirmation: stores the row position as the activity's
 * selectedIndex and asks the activity to delete the article. It then closes the dialog and clears
 * isLoading.
 */
package cn.ralderia.shell.cmke.activity.dynamic;

import android.content.DialogInterface;

import cn.ralderia.shell.cmke.vo.AppsArticle;

final class ConfirmDeleteOnClick implements DialogInterface.OnClickListener {
    final DeleteDynamicDialogListener owner;
    private final int position;
    private final AppsArticle article;

    ConfirmDeleteOnClick(DeleteDynamicDialogListener owner, int position, AppsArticle article) {
        this.owner = owner;
        this.position = position;
        this.article = article;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.owner.activity.selectedIndex = position;
        // The second argument is empty here, whereas DeleteCommentOnClick passes "true" when it
        // deletes a comment.
        owner.owner.activity.deleteArticle(article, "");
        dialog.dismiss();
        owner.owner.activity.isLoading = false;
    }
}
