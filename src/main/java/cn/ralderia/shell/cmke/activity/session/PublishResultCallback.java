/*
 * Acts on the parsed publish result. Status 1 shows a success toast, clears the content and type
 * fields and columnId, and reloads the dynamics with refresh true. Any other status, or a null
 * result, shows a failure toast.
 */
package cn.ralderia.shell.cmke.activity.session;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.ResultCallback;
import cn.ralderia.shell.cmke.view.ToastHelper;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class PublishResultCallback implements ResultCallback {
    final DynamicPublishHandler parent;

    PublishResultCallback(DynamicPublishHandler parent) {
        this.parent = parent;
    }

    @Override
    public final void callback(Object article) {
        try {
            if (article != null) {
                AppsArticle resultArticle = (AppsArticle) article;
                if (AppUtils.toInteger(resultArticle.getStatus()).intValue() == 1) {
                    ToastHelper.showMessage(parent.activity, "发布成功");
                    parent.activity.contentEdit.setText("");
                    parent.activity.typeText.setText("");
                    parent.activity.columnId = "";
                    parent.activity.loadData(true);
                } else {
                    ToastHelper.showMessage(parent.activity, "发布失败，请重试");
                }
            } else {
                ToastHelper.showMessage(parent.activity, "发布失败，请重试");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Placed after the try block, so the loading state ends on every branch, including a
        // caught exception.
        parent.activity.stopLoading2();
    }
}
