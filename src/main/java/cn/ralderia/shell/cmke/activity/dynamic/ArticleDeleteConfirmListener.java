/*
 * Handles the confirm button of the delete-article alert: it stores the row position on the
 * fragment, asks the fragment to delete the article, then closes the dialog.
 */
package cn.ralderia.shell.cmke.activity.dynamic;

import android.content.DialogInterface;

import cn.ralderia.shell.cmke.vo.AppsArticle;

final class ArticleDeleteConfirmListener implements DialogInterface.OnClickListener {
   final ArticleDeleteDialogCallback parent;
   private final AppsArticle article;
   private final int position;

   ArticleDeleteConfirmListener(ArticleDeleteDialogCallback parent, int position, AppsArticle article) {
      this.parent = parent;
      this.position = position;
      this.article = article;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      // commentPosition is assigned before the call, so it already holds this row's position while
      // deleteArticle runs.
      this.parent.parent.fragment.commentPosition = this.position;
      this.parent.parent.fragment.deleteArticle(this.article, "");
      dialog.dismiss();
   }
}
