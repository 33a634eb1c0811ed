/*
 * Handles the HTTP reply for an operation on one article. On failure it dismisses loading and
 * shows a network-failure toast. On success it strips the function wrapper and runs
 * ArticleOperationParseTask on the async runner. ArticleOperationResultCallback applies the result
 * to the fragment using the stored articleId.
 */
package cn.ralderia.shell.cmke.activity.dynamic;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;
import cn.ralderia.shell.cmke.view.ToastHelper;

final class ArticleOperationCallback implements HttpRequestListener {
   final CMDynamicFragment fragment;
   private final String articleId;

   ArticleOperationCallback(CMDynamicFragment fragment, String articleId) {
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
      AsyncTaskRunner.runAsync(new ArticleOperationParseTask(this, response), new ArticleOperationResultCallback(this, this.articleId));
   }
}
