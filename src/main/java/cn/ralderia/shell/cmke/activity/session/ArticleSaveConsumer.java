/*
 * Checks the parsed reply of a user-info save. Status 1 tells the activity the returned id and the
 * edit flag, then records in preferences that the current member has edited. Any other status, or
 * a null result, toasts a save failure.
 */
package cn.ralderia.shell.cmke.activity.session;

import cn.ralderia.shell.cmke.data.LoginSession;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.PrefsUtil;
import cn.ralderia.shell.cmke.util.ResultCallback;
import cn.ralderia.shell.cmke.view.ToastHelper;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class ArticleSaveConsumer implements ResultCallback {
    private final boolean isEdit;
    final ArticleSaveHttpCallback outer;

    ArticleSaveConsumer(ArticleSaveHttpCallback outer, boolean isEdit) {
        this.outer = outer;
        this.isEdit = isEdit;
    }

    @Override
    public final void callback(Object result){
        try {
            if (result != null) {
                AppsArticle item = (AppsArticle) result;
                int status = AppUtils.toInteger(item.getStatus());
                String id = item.getId();
                if (status == 1) {
                    this.outer.activity.onSaveFinished(id, this.isEdit);
                    // The key is the current member id followed by "_UserEdited", so member 42
                    // gives "42_UserEdited", stored with the value "1". The trailing 5 is passed
                    // to PrefsUtil unchanged.
                    PrefsUtil.putPref(this.outer.activity.getApplicationContext(), String.valueOf(LoginSession.getCurrentMemberId(this.outer.activity.getApplicationContext())) + "_UserEdited", "1", 5);
                } else {
                    ToastHelper.showMessage(this.outer.activity, "保存失败");
                }
            } else {
                ToastHelper.showMessage(this.outer.activity, "保存失败");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // This runs outside the try, so loading stops on every path.
        this.outer.activity.stopLoading2();
    }
}
