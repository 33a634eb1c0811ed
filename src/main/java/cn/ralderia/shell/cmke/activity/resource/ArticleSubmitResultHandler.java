/*
 * Judges the parsed submit reply. Status 1 reloads member data through loadMember(false). Any
 * other status, or a null reply, shows a toast asking the user to retry.
 */
package cn.ralderia.shell.cmke.activity.resource;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.ResultCallback;
import cn.ralderia.shell.cmke.view.ToastHelper;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class ArticleSubmitResultHandler implements ResultCallback {

    final ArticleSubmitHandler parent;

    ArticleSubmitResultHandler(ArticleSubmitHandler parent) {
        this.parent = parent;
    }

    @Override
    public final void callback(Object form) {
        try {
            if (form != null) {
                // Any exception here, such as a failed cast or unboxing, is only printed, and no
                // toast appears.
                Integer formPrivacy = AppUtils.toInteger(((AppsArticle) form).getStatus());
                if (formPrivacy.intValue() == 1) {
                    parent.activity.loadMember(false);
                } else {
                    ToastHelper.showMessage(parent.activity, "提交失败，请重试");
                }
            } else {
                ToastHelper.showMessage(parent.activity, "提交失败，请重试");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This call sits outside the try, so the loading state ends on every path, including
        // exceptions.
        parent.activity.stopLoading2();
    }
}
