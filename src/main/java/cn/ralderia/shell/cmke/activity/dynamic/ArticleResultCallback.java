/*
 * Finishes a delete request on the dynamic screen. If the parsed result's status converts to 1,
 * the row for the stored article id is removed; a null result or any other status shows a
 * network-failure toast.
 */
package cn.ralderia.shell.cmke.activity.dynamic;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.ResultCallback;
import cn.ralderia.shell.cmke.view.ToastHelper;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class ArticleResultCallback implements ResultCallback {
    private final String articleId;
    final DynamicDeleteCallback parent;

    ArticleResultCallback(final DynamicDeleteCallback parent, final String articleId) {
        this.parent = parent;
        this.articleId = articleId;
    }

    public final void callback(final Object obj) {
        try {
            if (obj == null) {
                ToastHelper.showMessage(this.parent.activity, "操作失败，请检查网络");
            } else if (AppUtils.toInteger(((AppsArticle) obj).getStatus()).intValue() == 1) {
                this.parent.activity.removeComment(this.articleId);
            } else {
                ToastHelper.showMessage(this.parent.activity, "操作失败，请检查网络");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The loading dialog is closed after the try block, so it also closes when the cast or the
        // status conversion throws.
        this.parent.activity.dismissLoadingDialog();
    }
}
