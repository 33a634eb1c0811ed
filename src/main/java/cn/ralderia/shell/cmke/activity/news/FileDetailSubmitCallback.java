/*
 * Reports the outcome of the submit request as a toast, after stopping the loading indicator.
 */
package cn.ralderia.shell.cmke.activity.news;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.ResultCallback;
import cn.ralderia.shell.cmke.view.ToastHelper;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class FileDetailSubmitCallback implements ResultCallback {
    final FileDetailRequestListener owner;

    FileDetailSubmitCallback(FileDetailRequestListener owner) {
        this.owner = owner;
    }

    @Override
    public final void callback(Object result) {
        // Stopped before the try, so loading ends even if the cast or the status parse throws.
        this.owner.activity.stopLoading2();

        try {
            // A null result shows the failure toast. A parsed article counts as success only when
            // its status is 1.
            if (result == null) {
                ToastHelper.showMessage(this.owner.activity, "提交失败");
            } else {
                // A result that is not an AppsArticle throws here and is only printed, so no
                // message is shown.
                AppsArticle article = (AppsArticle) result;
                int status = AppUtils.toInteger(article.getStatus()).intValue();
                if (status == 1) {
                    ToastHelper.showMessage(this.owner.activity, "举报成功");
                } else {
                    ToastHelper.showMessage(this.owner.activity, "提交失败");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
