/*
 * Parse step that returns AppsArticle.toPageList of the unwrapped response; the activity reference
 * is stored but not read.
 */
package cn.ralderia.shell.cmke.activity.project;

import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class ProjectDetailV32ArticleParser implements ResultSupplier {
   final CMProjectDetailNewActivity activity;
   private final String json;
   ProjectDetailV32ArticleParser(CMProjectDetailNewActivity activity, String json) {
      this.activity = activity;
      this.json = json;
   }

   @Override
   public final Object callback() {
      return AppsArticle.toPageList(this.json);
   }
}
