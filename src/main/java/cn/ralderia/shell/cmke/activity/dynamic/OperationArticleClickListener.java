/*
 * Forwards an avatar click to the adapter's OperationListener with the item bound at creation; a
 * recycled row gets a new listener on each bind, so it reports its current item.
 */
package cn.ralderia.shell.cmke.activity.dynamic;

import android.view.View;

import cn.ralderia.shell.cmke.database.entity.DynamicOperationArticle;

final class OperationArticleClickListener implements View.OnClickListener {
   final DynamicOperationAdapter adapter;
   private final DynamicOperationArticle article;


   OperationArticleClickListener(DynamicOperationAdapter adapter, DynamicOperationArticle article) {
      this.adapter = adapter;
      this.article = article;
   }

   @Override
   public final void onClick(View view) {
      if(this.adapter.listener != null) {
         this.adapter.listener.onMemberClick(this.article);
      }

   }
}
