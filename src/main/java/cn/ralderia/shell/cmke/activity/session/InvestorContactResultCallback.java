/*
 * Reports the parsed investor submit result. Status 1 shows the accepted toast and asks the
 * activity to finish after a delay. A null result or any other status shows a failure toast.
 */
package cn.ralderia.shell.cmke.activity.session;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.ResultCallback;
import cn.ralderia.shell.cmke.vo.AppsArticle;
import cn.ralderia.shell.cmke.view.ToastHelper;

final class InvestorContactResultCallback implements ResultCallback {
    final InvestorContactHttpListener parent;
    InvestorContactResultCallback(InvestorContactHttpListener parent) { this.parent = parent; }
    @Override
    public void callback(Object result) {
        try {
            // A null result is reported just like a status other than 1, and the screen stays
            // open.
            if (result != null) {
                AppsArticle appsArticle = (AppsArticle)result;
                // The status string goes through AppUtils.toInteger, so "1" counts as success.
                int status = AppUtils.toInteger(appsArticle.getStatus());
                if (status == 1) {
                    ToastHelper.showMessage(parent.activity, "申请已提交\n请耐心等待蓝鲸秘书回复");
                    parent.activity.finishAfterDelay();
                } else {
                    ToastHelper.showMessage(parent.activity, "提交失败");
                }
            } else {
                ToastHelper.showMessage(parent.activity, "提交失败");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Sits after the try block, so loading stops on success, on failure and after a caught
        // exception.
        parent.activity.stopLoading2();
    }
}
