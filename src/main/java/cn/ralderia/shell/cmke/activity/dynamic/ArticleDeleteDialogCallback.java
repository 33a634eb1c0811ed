/*
 * Receives the action-dialog choices for the user's own article, and only the delete choice does
 * anything. That choice opens a confirm alert whose buttons go to ArticleDeleteConfirmListener or
 * DeleteCancelListener. The confirm listener carries the same position and article that this
 * callback was given.
 */
package cn.ralderia.shell.cmke.activity.dynamic;

import cn.ralderia.shell.cmke.view.AlertBuilder;
import cn.ralderia.shell.cmke.view.DialogCallback;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class ArticleDeleteDialogCallback implements DialogCallback {
   final ArticleItemLongClickListener parent;
   private final AppsArticle article;
   private final int position;

   ArticleDeleteDialogCallback(ArticleItemLongClickListener parent, int position, AppsArticle article) {
      this.parent = parent;
      this.position = position;
      this.article = article;
   }

   @Override
   public final void onCancel() {
   }

   @Override
   public final void onCopy() {
   }

   @Override
   public final void onDelete() {
      // The alert is built on the fragment's activity, which is reached through the long-click
      // listener that created this callback.
      AlertBuilder alert = new AlertBuilder(this.parent.fragment.getActivity());
      alert.setDefaultTitle();
      alert.setMessage("是否删除此动态？");
      alert.setConfirmButton("删除", new ArticleDeleteConfirmListener(this, this.position, this.article));
      alert.setCancelButton("取消", new DeleteCancelListener(this));
      alert.create().show();
   }
}
