/*
 * Background step of the collect and like flow: turns the unwrapped response into an AppsArticle.
 * ProjectDetailActionRequestListener pairs it with ProjectDetailActionResultListener in
 * AsyncTaskRunner.runAsync.
 */
package cn.ralderia.shell.cmke.activity.project;

import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class ProjectDetailActionParser implements ResultSupplier {
   private final String json;
   final ProjectDetailActionRequestListener parent;
   ProjectDetailActionParser(ProjectDetailActionRequestListener parent, String json) {
      this.parent = parent;
      this.json = json;
   }

   @Override
   public final Object callback() {
      return AppsArticle.toAppsArticle(json);
   }
}
