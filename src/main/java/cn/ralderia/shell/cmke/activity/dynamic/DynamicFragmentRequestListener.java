/*
 * Handles the network result for a dynamic-feed page. On failure it only resets the
 * pull-to-refresh view, its last-page state and the adapter, keeping the items already shown. On
 * success it strips the wrapper from the response and hands it to handlePageResult with the
 * original refresh flag and page, marked as a network result.
 */
package cn.ralderia.shell.cmke.activity.dynamic;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;

final class DynamicFragmentRequestListener implements HttpRequestListener {
   final DynamicFragmentPageCallback parent;
   private final int page;
   private final boolean refresh;


   DynamicFragmentRequestListener(DynamicFragmentPageCallback parent, boolean refresh, int page) {
      this.parent = parent;
      this.refresh = refresh;
      this.page = page;
   }

   @Override
   public final void httpRequestDidFail(HttpRequester requester, String requestName, String key) {
      this.parent.fragment.refreshListView.restoreAfterAction();
      this.parent.fragment.refreshListView.setLastPage(this.parent.fragment.isLastPage());
      this.parent.fragment.adapter.notifyDataSetChanged();
   }

   @Override
   public final void httpRequestDidFinish(HttpRequester requester, String requestName, String response, String key) {
      String json = AppUtils.removeFunctionWrapper(response, "null");
      // requester.requestUrl, not the callback's url field, is passed along with the unwrapped
      // response.
      this.parent.fragment.handlePageResult(this.refresh, requester.requestUrl, json, this.page, true);
   }
}
