/*
 * Handles the member-list request for CMDynamicOrganizationListFragment. On failure it only ends
 * the pull action and updates the last-page flag; on success it unwraps the response and passes it
 * to requestMembers with the original refresh flag and page, marked as network data.
 */
package cn.ralderia.shell.cmke.activity.dynamic;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;

final class OrganizationRequestListener implements HttpRequestListener {
   final OrganizationPageCallback parent;
   private final int page;
   private final boolean refresh;


   OrganizationRequestListener(OrganizationPageCallback parent, boolean refresh, int page) {
      this.parent = parent;
      this.refresh = refresh;
      this.page = page;
   }

   @Override
   public final void httpRequestDidFail(HttpRequester requester, String requestName, String key) {
      this.parent.fragment.listView.restoreAfterAction();
      this.parent.fragment.listView.setLastPage(this.parent.fragment.isLastPage());
   }

   @Override
   public final void httpRequestDidFinish(HttpRequester requester, String requestName, String response, String key) {
      String json = AppUtils.removeFunctionWrapper(response, "null");
      // requester.requestUrl, not the callback's url field, is passed along with the response.
      this.parent.fragment.requestMembers(this.refresh, requester.requestUrl, json, this.page, true);
   }
}
