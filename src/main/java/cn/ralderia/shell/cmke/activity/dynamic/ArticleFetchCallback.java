/*
 * Handles the HTTP reply for a request about one article, identified by articleId. On failure it
 * hides the loading indicator and shows a network-failure toast. On success it strips the function
 * wrapper from the body and gives parsing to ArticleFetchParseTask on the async runner.
 * ArticleFetchResultCallback is passed alongside to act on the parsed article.
 */
package cn.ralderia.shell.cmke.activity.dynamic;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;
import cn.ralderia.shell.cmke.view.ToastHelper;

final class ArticleFetchCallback implements HttpRequestListener {
   final CMDynamicFragment fragment;
   private final String articleId;

   ArticleFetchCallback(CMDynamicFragment fragment, String articleId) {
      this.fragment = fragment;
      this.articleId = articleId;
   }

   @Override
   public final void httpRequestDidFail(HttpRequester requester, String requestName, String key) {
      this.fragment.dismissLoading();
      ToastHelper.showMessage(this.fragment.getActivity(), "操作失败，请检查网络");
   }

   @Override
   public final void httpRequestDidFinish(HttpRequester requester, String requestName, String response, String key) {
      response = AppUtils.removeFunctionWrapper(response, "null");
      AsyncTaskRunner.runAsync(new ArticleFetchParseTask(this, response), new ArticleFetchResultCallback(this, this.articleId));
   }
}
