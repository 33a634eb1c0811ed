/*
 * Background step of the article-operation chain: parses the unwrapped body into an AppsArticle,
 * paired with ArticleOperationResultCallback in the runAsync call.
 */
package cn.ralderia.shell.cmke.activity.dynamic;

import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class ArticleOperationParseTask implements ResultSupplier {
   final ArticleOperationCallback parent;
   private final String responseBody;

   ArticleOperationParseTask(ArticleOperationCallback parent, String responseBody) {
      this.parent = parent;
      this.responseBody = responseBody;
   }

   @Override
   public final Object callback() {
      return AppsArticle.toAppsArticle(this.responseBody);
   }
}
