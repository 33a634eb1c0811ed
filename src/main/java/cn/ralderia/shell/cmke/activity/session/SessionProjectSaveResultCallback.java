/*
 * Applies the parsed save/publish reply. Status 1 passes the response and isSave to
 * onPublishSuccess. Status 2 shows a failure message; when the activity is not editing, that
 * message adds that a project was already published. Any other status, or a null result, shows a
 * plain failure message. Every message is worded as save or publish by isEditing.
 */
package cn.ralderia.shell.cmke.activity.session;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.ResultCallback;
import cn.ralderia.shell.cmke.view.ToastHelper;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class SessionProjectSaveResultCallback implements ResultCallback {
    final SessionProjectSaveResponseListener owner;
    private final boolean isSave;

    SessionProjectSaveResultCallback(SessionProjectSaveResponseListener owner, boolean isSave) {
        this.owner = owner;
        this.isSave = isSave;
    }

    public final void callback(Object res) {
        try {
            if (res != null) {
                AppsArticle response = (AppsArticle) res;
                int status = AppUtils.toInteger(response.getStatus());
                if (status == 1) {
                    this.owner.activity.onPublishSuccess(response, this.isSave);
                } else if (status == 2) {
                    ToastHelper.showMessage(this.owner.activity, this.owner.activity.isEditing? "保存失败" : "发布失败\n您已发布过项目");
                } else {
                    ToastHelper.showMessage(this.owner.activity, this.owner.activity.isEditing? "保存失败" : "发布失败");
                }
            } else {
                ToastHelper.showMessage(this.owner.activity, this.owner.activity.isEditing? "保存失败" : "发布失败");
            }
        }
        catch (Exception e) {
            // Exceptions are only logged; stopLoading2 below still runs on every path, so the
            // loading indicator is cleared even after a failed cast.
            e.printStackTrace();
        }
        this.owner.activity.stopLoading2();
    }
}
