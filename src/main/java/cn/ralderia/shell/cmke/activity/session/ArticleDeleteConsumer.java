/*
 * Handles the parsed reply of an article delete started from the user-info operation callback.
 * Status 1 removes the captured article from the activity's tag view; any other status, or a null
 * result, shows a centered retry toast.
 */
package cn.ralderia.shell.cmke.activity.session;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.ResultCallback;
import cn.ralderia.shell.cmke.view.ToastHelper;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class ArticleDeleteConsumer implements ResultCallback {
    private final AppsArticle article;
    final UserInfoArticleOperationCallback outer;

    ArticleDeleteConsumer(UserInfoArticleOperationCallback outer, AppsArticle article) {
        this.outer = outer;
        this.article = article;
    }

    @Override
    public final void callback(Object result){
        try {
            if (result != null) {
                AppsArticle item = (AppsArticle) result;
                // toInteger turns the status into an int, and only 1 counts as success.
                if (AppUtils.toInteger(item.getStatus()) == 1) {
                    this.outer.activity.tagView.removeArticle(this.article);
                } else {
                    ToastHelper.showCenteredMessage(this.outer.activity, "删除失败，请重试");
                }
            } else {
                ToastHelper.showCenteredMessage(this.outer.activity, "删除失败，请重试");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // This sits outside the try, so loading stops even when the cast or the removal throws.
        this.outer.activity.stopLoading2();
    }
}
