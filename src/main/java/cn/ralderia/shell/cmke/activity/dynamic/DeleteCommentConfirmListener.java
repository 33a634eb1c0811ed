/*
 * Handles the confirm button of the delete-comment dialog: it copies the captured list and
 * articles into the fragment's shared fields, then asks the fragment to delete the article given
 * as the third constructor argument.
 */
package cn.ralderia.shell.cmke.activity.dynamic;

import android.content.DialogInterface;

import cn.ralderia.shell.cmke.vo.AppsArticle;

import java.util.List;

final class DeleteCommentConfirmListener implements DialogInterface.OnClickListener {
   private final AppsArticle article;
   private final AppsArticle comment;
   final DynamicFragmentActionListener fragment;
   private final List list;


   DeleteCommentConfirmListener(DynamicFragmentActionListener fragment, List list, AppsArticle article, AppsArticle comment) {
      this.fragment = fragment;
      this.list = list;
      this.article = article;
      this.comment = comment;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      // The fragment fields are written before deleteArticle is called, so they already hold this
      // dialog's values when it runs.
      this.fragment.fragment.comments = this.list;
      this.fragment.fragment.currentArticle = this.article;
      this.fragment.fragment.parentArticle = this.comment;
      // DynamicFragmentActionListener passes the comment as the third argument, so it is the
      // comment that is deleted here.
      this.fragment.fragment.deleteArticle(this.article, "true");
      dialog.dismiss();
   }
}
