/*
 * Reacts to the parsed reply of an activity article submit. Status 1 shows a back alert saying the
 * submission is pending review. Any other status, or a null result, toasts a failure.
 */
package cn.ralderia.shell.cmke.activity.session;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.ResultCallback;
import cn.ralderia.shell.cmke.view.ToastHelper;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class SessionSaveConsumer implements ResultCallback {
    final SessionSaveHttpCallback outer;

    SessionSaveConsumer(SessionSaveHttpCallback outer) {
        this.outer = outer;
    }

    @Override
    public final void callback(Object result){
        String message;
        try {
            if (result != null) {
                int status = AppUtils.toInteger(((AppsArticle) result).getStatus());
                if (status == 1) {
                    this.outer.activity.showBackAlertWithResult("提交成功啦！审核通过后就能展示啦！", "确定");
                } else if (status == 2) {
                    // Status 2 and any other non-1 value build the same message.
                    message = "保存失败，请重试";
                    // A null article means a new post, so the toast says publishing failed rather
                    // than saving.
                    if (this.outer.activity.article == null) {
                        message = "发布失败，请重试";
                    }
                    ToastHelper.showMessage(this.outer.activity, message);
                } else {
                    message = "保存失败，请重试";
                    if (this.outer.activity.article == null) {
                        message = "发布失败，请重试";
                    }
                    ToastHelper.showMessage(this.outer.activity, message);
                }
            } else {
                message = "保存失败，请重试";
                if (this.outer.activity.article == null) {
                    message = "发布失败，请重试";
                }
                ToastHelper.showMessage(this.outer.activity, message);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // This runs after every branch and after caught exceptions, ending the loading indicator.
        this.outer.activity.stopLoading2();
    }
}
