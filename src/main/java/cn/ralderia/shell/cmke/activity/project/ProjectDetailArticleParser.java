/*
 * Parse step for ProjectDetailArticleFetchListener: turns the unwrapped response into an
 * AppsArticle, whose status ProjectDetailArticleResultListener then checks.
 */
package cn.ralderia.shell.cmke.activity.project;

import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class ProjectDetailArticleParser implements ResultSupplier {
   final ProjectDetailArticleFetchListener parent;
   private final String json;

   ProjectDetailArticleParser(ProjectDetailArticleFetchListener parent, String json) {
      this.parent = parent;
      this.json = json;
   }

   @Override
   public final Object callback() {
      return AppsArticle.toAppsArticle(json);
   }
}
