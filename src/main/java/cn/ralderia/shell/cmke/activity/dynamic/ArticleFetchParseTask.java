/*
 * Background step of the article-fetch chain: turns the unwrapped response body into an
 * AppsArticle, paired with ArticleFetchResultCallback in the runAsync call.
 */
package cn.ralderia.shell.cmke.activity.dynamic;

import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class ArticleFetchParseTask implements ResultSupplier {
   final ArticleFetchCallback parent;
   private final String responseBody;

   ArticleFetchParseTask(ArticleFetchCallback parent, String responseBody) {
      this.parent = parent;
      this.responseBody = responseBody;
   }

   @Override
   public final Object callback() {
      return AppsArticle.toAppsArticle(this.responseBody);
   }
}
