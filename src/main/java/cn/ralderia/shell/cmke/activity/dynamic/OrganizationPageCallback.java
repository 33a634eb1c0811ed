/*
 * Drives the two-step load for CMDynamicOrganizationListFragment: a non-empty cached string goes
 * to requestMembers first, then the member list is posted over the network and
 * OrganizationRequestListener receives the reply.
 */
package cn.ralderia.shell.cmke.activity.dynamic;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.ResultCallback;

import java.util.Map;

final class OrganizationPageCallback implements ResultCallback {
   final CMDynamicOrganizationListFragment fragment;
   private final int page;
   private final Map params;
   private final boolean refresh;
   private final String url;


   OrganizationPageCallback(CMDynamicOrganizationListFragment fragment, String url, int page, Map params, boolean refresh) {
      this.fragment = fragment;
      this.url = url;
      this.page = page;
      this.params = params;
      this.refresh = refresh;
   }

   @Override
   public final void callback(Object result) {
      // Show the cached page first, then request fresh data
      if(result != null) {
         String json = (String)result;
         if(!AppUtils.isNullOrEmpty(json)) {
            // The cached page is passed with refresh true and the network flag false.
            this.fragment.requestMembers(true, this.url, json, this.page, false);
         }
      }

      // The network request runs even when cached data was shown, so fresh data follows; the fixed
      // endpoint also serves as the request name.
      this.fragment.apiClient.postForm(new OrganizationRequestListener(this, this.refresh, this.page), "visitor/cms/member/list.htm", this.params, "visitor/cms/member/list.htm");
   }
}
