/*
 * Reports the parsed submit result on the handler's CMProjectAddStep2Activity. Status 1 calls
 * onSubmitSuccess. Status 2 shows a failure toast that, when publishing, adds that a project was
 * already published. Any other status, or a null result, shows a plain failure toast worded by the
 * editing flag.
 */
package cn.ralderia.shell.cmke.activity.project;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.ResultCallback;
import cn.ralderia.shell.cmke.view.ToastHelper;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class ProjectSubmitResultCallback implements ResultCallback {
    final ProjectSubmitResponseHandler handler;

    ProjectSubmitResultCallback(final ProjectSubmitResponseHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void callback(final Object result) {
        try {
            if (result != null) {
                final AppsArticle article = (AppsArticle) result;
                final int status = AppUtils.toInteger(article.getStatus());
                if (status == 1) {
                    handler.activity.onSubmitSuccess();
                }
                else if (status == 2) {
                    ToastHelper.showMessage(handler.activity, handler.activity.editing ? "保存失败" : "发布失败\n您已发布过项目");
                }
                else {
                    ToastHelper.showMessage(handler.activity, handler.activity.editing ? "保存失败" : "发布失败");
                }
            }
            else {
                ToastHelper.showMessage(handler.activity, handler.activity.editing ? "保存失败" : "发布失败");
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        // This call sits after the try block, so the loading indicator stops even when the cast or
        // the status handling throws.
        handler.activity.stopLoading2();
    }
}
