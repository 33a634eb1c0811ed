/*
 * Result side of the setting submission. A parsed AppsArticle whose status converts to 1 counts as
 * success. On success it shows a toast, sets the message label to on or off from the enable flag,
 * and reloads the current member's message count. A null result or any other status shows a
 * failure toast.
 */
package cn.ralderia.shell.cmke.activity.session;

import cn.ralderia.shell.cmke.data.ArticleManager;
import cn.ralderia.shell.cmke.data.LoginSession;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.ResultCallback;
import cn.ralderia.shell.cmke.view.ToastHelper;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class SettingStatusCallback implements ResultCallback {
    private final boolean enable;
    final Setting2HttpListener owner;

    SettingStatusCallback(Setting2HttpListener setting2HttpListener, boolean enable) {
        this.owner = setting2HttpListener;
        this.enable = enable;
    }

    public final void callback(Object result) {
        // Exceptions from the cast or the status conversion are printed, not rethrown.
        try {
            if (result != null) {
                if (AppUtils.toInteger(((AppsArticle) result).getStatus()).intValue() == 1) {
                    ToastHelper.showMessage(this.owner.activity, "设置成功");
                    if (this.enable) {
                        this.owner.activity.messageTextView.setText("开启");
                    } else {
                        this.owner.activity.messageTextView.setText("关闭");
                    }
                    ArticleManager.getInstance(this.owner.activity).loadMessageCount(LoginSession.getCurrentMemberId(this.owner.activity), true, null);
                } else {
                    ToastHelper.showMessage(this.owner.activity, "设置失败");
                }
            } else {
                ToastHelper.showMessage(this.owner.activity, "设置失败");
            }
        } catch (Exception localException) {
            localException.printStackTrace();
        }
        // This call is outside the try, so the loading indicator stops on success, failure and
        // exception alike.
        this.owner.activity.stopLoading2();
    }
}
