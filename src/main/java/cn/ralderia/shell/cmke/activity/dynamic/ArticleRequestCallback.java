/*
 * Finishes an article request on the UI side. When the parsed AppsArticle is non-null and its
 * status converts to 1, the activity removes the comment under the id given at construction. A
 * null result or any other status shows a failure toast.
 */
package cn.ralderia.shell.cmke.activity.dynamic;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.ResultCallback;
import cn.ralderia.shell.cmke.view.ToastHelper;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class ArticleRequestCallback implements ResultCallback {
    final ArticleRequestListener owner;
    private final String articleId;

    ArticleRequestCallback(ArticleRequestListener owner, String articleId) {
        this.owner = owner;
        this.articleId = articleId;
    }

    @Override
    public void callback(Object result) {
        try {
            if (result != null) {
                AppsArticle article = (AppsArticle) result;
                Integer code = AppUtils.toInteger(article.getStatus());
                if (code == 1) {
                    owner.activity.removeComment(articleId);
                } else {
                    ToastHelper.showMessage(owner.activity, "操作失败，请检查网络");
                }
            } else {
                ToastHelper.showMessage(owner.activity, "操作失败，请检查网络");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Outside the try, so the loading dialog closes even when the cast or the status
        // conversion throws.
        owner.activity.dismissLoadingDialog();
    }
}
