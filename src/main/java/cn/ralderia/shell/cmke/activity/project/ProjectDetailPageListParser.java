/*
 * Parse step that returns AppsArticle.toPageList of the unwrapped response; callback never reads
 * the activity it holds.
 */
package cn.ralderia.shell.cmke.activity.project;

import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class ProjectDetailPageListParser implements ResultSupplier {
   final CMProjectDetailNewActivity activity;
   private final String json;
   ProjectDetailPageListParser(CMProjectDetailNewActivity activity, String json) {
      this.activity = activity;
      this.json = json;
   }

   @Override
   public final Object callback() {
      return AppsArticle.toPageList(this.json);
   }
}
