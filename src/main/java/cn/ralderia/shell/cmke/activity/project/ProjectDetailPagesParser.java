/*
 * Parse step for ProjectDetailPagesRequestListener: returns AppsArticle.toPageList of the
 * unwrapped response. ProjectDetailPagesResultListener reads its pageList and totalRecord entries.
 */
package cn.ralderia.shell.cmke.activity.project;

import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class ProjectDetailPagesParser implements ResultSupplier {
   final ProjectDetailPagesRequestListener parent;
   private final String json;
   ProjectDetailPagesParser(ProjectDetailPagesRequestListener parent, String json) {
      this.parent = parent;
      this.json = json;
   }

   @Override
   public final Object callback() {
      return AppsArticle.toPageList(json);
   }
}
