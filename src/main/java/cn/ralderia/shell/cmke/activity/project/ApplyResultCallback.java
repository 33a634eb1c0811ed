/*
 * Turns the parsed apply response into what the user sees. A status of 1 replaces the form with a
 * success message, statuses 2 to 4 raise an alert explaining why the application was refused, and
 * anything else brings up the retry dialog.
 */
package cn.ralderia.shell.cmke.activity.project;

import android.view.View;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.ResultCallback;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class ApplyResultCallback implements ResultCallback {

    ApplyResultCallback(ProjectTalkApplyHttpListener parent) {
        this.parent = parent;
    }


    @Override
    public final void callback(Object obj) {
        // A failed cast or other exception is caught and printed, so the loading indicator below
        // is still stopped on every path.
        try {
            if (obj != null) {
                // For example, a status string of "4" converts to 4 and shows the "application
                // under review" alert.
                int status = AppUtils.toInteger(((AppsArticle) obj).getStatus());
                if (status == 1) {
                    parent.activity.containerScrollView.setVisibility(View.GONE);
                    // Hiding the scroll view removes the form, so the success message stands alone
                    // and cannot be submitted a second time.
                    parent.activity.noDataView.showSmilingMessage("您的申请已提交！\n请耐心等待我们的联系哦！");
                } else if (status == 2)
                    parent.activity.showAlert("您已上过访谈，不能再次申请上访谈", "确定");
                else if (status == 3)
                    parent.activity.showAlert("您还没有项目，请先到个人中心创建项目吧", "确定");
                else if (status == 4)
                    parent.activity.showAlert("您的申请正在审核中，请耐心等待我们的联系", "确定");
                else
                    parent.activity.showRetryDialog(); 
            } else
                parent.activity.showRetryDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }
        parent.activity.stopLoading2();
    }

    final ProjectTalkApplyHttpListener parent;
}
