/*
 * Handles the parsed add-tag response. Status 1 calls loadMemberDetail(false). Any other status,
 * or a null result, toasts a submit-failure message. An exception such as a result that is not an
 * AppsArticle is printed, not rethrown.
 */
package cn.ralderia.shell.cmke.activity.resource;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.ResultCallback;
import cn.ralderia.shell.cmke.view.ToastHelper;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class CreatorAddTagResultCallback implements ResultCallback {
    final CreatorAddTagRequestListener owner;

    CreatorAddTagResultCallback(CreatorAddTagRequestListener owner) {
        this.owner = owner;
    }

    @Override
    public final void callback(Object result) {
        try {
            if (result != null) {
                if (AppUtils.toInteger(((AppsArticle) result).getStatus()).intValue() == 1) {
                    this.owner.activity.loadMemberDetail(false);
                } else {
                    ToastHelper.showMessage(this.owner.activity, "提交失败，请重试");
                }
            } else {
                ToastHelper.showMessage(this.owner.activity, "提交失败，请重试");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This sits outside the try so stopLoading2 runs on every path, including after a caught
        // exception.
        this.owner.activity.stopLoading2();
    }
}
