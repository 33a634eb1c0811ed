/*
 * Supplies the cached JSON for the organization member list URL, to be shown before the network
 * reply; while the fragment already holds items it skips the cache and returns an empty string.
 */
package cn.ralderia.shell.cmke.activity.dynamic;

import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.data.AppsCacheManager;

final class OrganizationFirstPageTask implements ResultSupplier {
   final CMDynamicOrganizationListFragment fragment;
   private final String url;


   OrganizationFirstPageTask(CMDynamicOrganizationListFragment fragment, String url) {
      this.fragment = fragment;
      this.url = url;
   }

   @Override
   public final Object callback() {
      String json = "";
      // Cached data is only used while the list is still empty
      if(this.fragment.items.size() == 0) {
         AppsCacheManager.getInstance();
         json = AppsCacheManager.getCachedJson(this.fragment.getActivity(), this.url, json);
      }

      return json;
   }
}
