/*
 * Confirm button of the delete dialog. It dismisses the dialog first, then asks the list fragment,
 * reached through the long-click listener that built the dialog, to delete the captured article.
 */
package cn.ralderia.shell.cmke.activity.tie;

import android.content.DialogInterface;

import cn.ralderia.shell.cmke.vo.AppsArticle;

final class DeleteConfirmListener implements DialogInterface.OnClickListener {

    final ItemLongClickListener owner;
    private final AppsArticle article;

    DeleteConfirmListener(ItemLongClickListener listener, AppsArticle article) {
        owner = listener;
        this.article = article;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
        owner.fragment.deleteArticle(article);
    }
}
