/*
 * Applies a parsed zan response. When the article status converts to 1, the dynamic screen updates
 * its zan state with the returned article id and the stored target. A null result or any other
 * status shows a network-failure toast.
 */
package cn.ralderia.shell.cmke.activity.dynamic;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.ResultCallback;
import cn.ralderia.shell.cmke.view.ToastHelper;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class ReplyResultCallback implements ResultCallback {
    final DynamicReplyCallback parent;
    private final String target;

    ReplyResultCallback(final DynamicReplyCallback parent, final String target) {
        this.parent = parent;
        this.target = target;
    }

    public final void callback(final Object obj) {
        try {
            if (obj == null) {
                ToastHelper.showMessage(this.parent.activity, "操作失败，请检查网络");
            } else {
                AppsArticle article = (AppsArticle) obj;
                if (AppUtils.toInteger(article.getStatus()).intValue() == 1) {
                    this.parent.activity.updateZanState(article.getId(), this.target);
                } else {
                    ToastHelper.showMessage(this.parent.activity, "操作失败，请检查网络");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The loading dialog is closed after the try block, so it also closes when the cast or the
        // conversion throws.
        this.parent.activity.dismissLoadingDialog();
    }
}
