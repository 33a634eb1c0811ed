/*
 * Applies a parsed signup response to the activity reached through ActivityDetailRequestHandler.
 * Status 1 marks the apply button as signed up and reloads the detail. Status 2 marks it the same
 * way without reloading. Any other status shows a failure toast.
 */
package cn.ralderia.shell.cmke.activity.resource;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.ResultCallback;
import cn.ralderia.shell.cmke.view.ToastHelper;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class SignupResultCallback implements ResultCallback {
    final ActivityDetailRequestHandler outerFragment;

    SignupResultCallback(ActivityDetailRequestHandler outerFragment) {
        this.outerFragment = outerFragment;
    }

    @Override
    public final void callback(Object result) {
        if (result != null) {
            try {
                // A result that is not an AppsArticle throws here and is caught below, so no toast
                // appears for it.
                int status = AppUtils.toInteger(((AppsArticle) result).getStatus());
                if (status == 1) {
                    ToastHelper.showMessage(outerFragment.activity, "报名成功");
                    outerFragment.activity.applyButton.setText("已报名");
                    outerFragment.activity.loadDetail(false);
                } else if (status == 2) {
                    ToastHelper.showMessage(outerFragment.activity, "你已经报名");
                    outerFragment.activity.applyButton.setText("已报名");
                } else {
                    ToastHelper.showMessage(outerFragment.activity, "报名失败");
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        // This sits outside both the null check and the try, so the loading indicator stops on
        // every path.
        outerFragment.activity.stopLoading2();
    }
}
