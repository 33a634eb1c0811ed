/*
 * Turns the parsed apply result into feedback on CMPeopleRecommendationApplyActivity, which it
 * reaches through the parent listener's activity field. A null result, or a status other than 1 to
 * 4, shows the retry dialog. Status 1 hides the submit button and shows a message in noDataView.
 * Statuses 2, 3 and 4 each show an alert with its own fixed text and the same button label.
 */
package cn.ralderia.shell.cmke.activity.people;

import android.view.View;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.ResultCallback;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class PeopleApplyStatusCallback implements ResultCallback {
    final PeopleApplyRequestListener parentListener;

    PeopleApplyStatusCallback(PeopleApplyRequestListener parentListener) {
        this.parentListener = parentListener;
    }

    @Override
    public final void callback(Object obj) {
        try {
            if(obj == null) {
                parentListener.activity.showRetryDialog();
            } else {
                // A result that is not an AppsArticle throws ClassCastException here; the catch
                // below only prints it, so no dialog is shown on that path.
                int i = AppUtils.toInteger(((AppsArticle)obj).getStatus());
                switch(i) {
                default:
                    parentListener.activity.showRetryDialog();
                    break;

                case 1:
                    // Hidden, so the button can't be pressed again after a successful
                    // submit.
                    parentListener.activity.submitButton.setVisibility(View.GONE);
                    parentListener.activity.noDataView.showSmilingMessage("您的申请已提交！\n请耐心等待我们的联系哦！");
                    break;

                case 2:
                    parentListener.activity.showAlert("您已上过推荐，不能再次申请上推荐", "确定");
                    break;

                case 3:
                    parentListener.activity.showAlert("您还没有项目，请先到个人中心创建项目吧", "确定");
                    break;

                case 4:
                    parentListener.activity.showAlert("您的申请正在审核中，请耐心等待我们的联系", "确定");
                    break;
                }
            }
        } catch(Exception exception) {
            exception.printStackTrace();
        }
        // Kept outside the try, so stopLoading2 runs on every path, including after a caught
        // exception.
        parentListener.activity.stopLoading2();
    }
}
