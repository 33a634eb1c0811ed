/*
 * Background task that turns a member-list JSON string into a page result with
 * AppsArticle.toPageList, the same parser the dynamic list uses, and returns it to the caller.
 */
package cn.ralderia.shell.cmke.activity.dynamic;

import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class OrganizationParseTask implements ResultSupplier {
   final CMDynamicOrganizationListFragment fragment;
   private final String data;


   OrganizationParseTask(CMDynamicOrganizationListFragment fragment, String data) {
      this.fragment = fragment;
      this.data = data;
   }

   @Override
   public final Object callback() {
      return AppsArticle.toPageList(this.data);
   }
}
