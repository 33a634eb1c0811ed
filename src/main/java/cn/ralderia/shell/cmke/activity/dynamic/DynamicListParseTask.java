/*
 * Background task that parses a page JSON string into the page structure through
 * AppsArticle.toPageList and returns it as the task result.
 */
package cn.ralderia.shell.cmke.activity.dynamic;

import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class DynamicListParseTask implements ResultSupplier {
   final CMDynamicListActivity activity;
   private final String data;


   DynamicListParseTask(CMDynamicListActivity activity, String data) {
      this.activity = activity;
      this.data = data;
   }

   @Override
   public final Object callback() {
      return AppsArticle.toPageList(this.data);
   }
}
