/*
 * Final step of the article-operation chain. When the parsed article's status is 1, it calls
 * updateSupport with the returned article's ID and the stored articleId. A null result or any
 * other status shows a network-failure toast.
 */
package cn.ralderia.shell.cmke.activity.dynamic;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.ResultCallback;
import cn.ralderia.shell.cmke.view.ToastHelper;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class ArticleOperationResultCallback implements ResultCallback {
   final ArticleOperationCallback parent;
   private final String articleId;

   ArticleOperationResultCallback(ArticleOperationCallback parent, String articleId) {
      this.parent = parent;
      this.articleId = articleId;
   }

   @Override
   public final void callback(Object result) {
      // Exceptions are printed and swallowed, including a failed cast, so dismissLoading below
      // runs on every path.
      try {
         if(result != null) {
            AppsArticle article = (AppsArticle)result;
            Integer status = AppUtils.toInteger(article.getStatus());
            if(status.intValue() == 1) {
               this.parent.fragment.updateSupport(article.getId(), this.articleId);
            } else {
               ToastHelper.showMessage(this.parent.fragment.getActivity(), "操作失败，请检查网络");
            }
         } else {
            ToastHelper.showMessage(this.parent.fragment.getActivity(), "操作失败，请检查网络");
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

      this.parent.fragment.dismissLoading();
   }
}
