/*
 * Reports the outcome of a report submission. The loading indicator stops first, then status 1
 * shows the success message. Any other status, a null result or a conversion error gives the
 * failure message, or only a printed stack trace on an error.
 */
package cn.ralderia.shell.cmke.activity.news;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.ResultCallback;
import cn.ralderia.shell.cmke.view.ToastHelper;
import cn.ralderia.shell.cmke.vo.AppsArticle;

/**
 * 提交回调
 *
 */
final class StudySubmitCallback implements ResultCallback {

    final StudySubmitHttpCallback parent;

    StudySubmitCallback(final StudySubmitHttpCallback parent) {
        super();
        this.parent = parent;
    }

    @Override
    public final void callback(final Object result) {
        // Stopped before any parsing, so the indicator ends even when the code below throws.
        this.parent.activity.stopLoading2();

        try {
            if (result != null) {
                final AppsArticle evolveResult = (AppsArticle) result;
                // The status is converted through AppUtils.toInteger, and an error here is caught
                // below without a toast.
                final int status = AppUtils.toInteger(evolveResult.getStatus()).intValue();

                if (status == 1) {
                    ToastHelper.showMessage(this.parent.activity, "举报成功");
                } else {
                    ToastHelper.showMessage(this.parent.activity, "提交失败");
                }
            } else {
                // A null result, which the parse step may return, gets the same failure message as
                // a non-1 status.
                ToastHelper.showMessage(this.parent.activity, "提交失败");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
