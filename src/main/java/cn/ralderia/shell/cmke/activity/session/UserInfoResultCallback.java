/*
 * Completes a profile save. On status 1 it tells the activity the save succeeded, refreshes the
 * member's message count and records in preferences that this member has edited the profile. A
 * null result, any other status or an exception shows a "save failed" toast. The loading indicator
 * is stopped in every case.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.content.Context;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.PrefsUtil;
import cn.ralderia.shell.cmke.util.ResultCallback;
import cn.ralderia.shell.cmke.view.ToastHelper;
import cn.ralderia.shell.cmke.data.ArticleManager;
import cn.ralderia.shell.cmke.data.LoginSession;
import cn.ralderia.shell.cmke.vo.AppsArticle;

/**
 * 用户信息保存-结果回调
 */
final class UserInfoResultCallback implements ResultCallback {
    private final boolean force;
    private final boolean finished;
    
    final UserInfoSaveCallback userInfoSaveCallback;
    
    UserInfoResultCallback(UserInfoSaveCallback callback, boolean force, boolean finished) {
        userInfoSaveCallback = callback;
        this.force = force;
        this.finished = finished;
    }
    
    @Override
    public void callback(Object tag) {
        try {
            if (tag != null) {
                AppsArticle article = (AppsArticle)tag;
                int status = AppUtils.toInteger(article.getStatus()).intValue();
                // The response id, not a message, is what onProfileSaved receives along with
                // force.
                String statusMsg = article.getId();
                if (status == 1) {
                    userInfoSaveCallback.activity.onProfileSaved(statusMsg, force);
                    final ArticleManager articleVm = ArticleManager.getInstance(userInfoSaveCallback.activity.getApplicationContext());
                    String memberId = LoginSession.getCurrentMemberId(userInfoSaveCallback.activity.getApplicationContext());
                    articleVm.loadMessageCount(memberId, true, null);
                    final Context context = userInfoSaveCallback.activity.getApplicationContext();
                    // The key is the member id plus "_UserEdited", so member "123" gets
                    // "123_UserEdited" set to "1"; the 5 is passed through to PrefsUtil as it
                    // stands.
                    PrefsUtil.putPref(context, LoginSession.getCurrentMemberId(context) + "_UserEdited", "1", 5);
                } else {
                    ToastHelper.showMessage(userInfoSaveCallback.activity, "保存失败");
                }
            } else {
                ToastHelper.showMessage(userInfoSaveCallback.activity, "保存失败");
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastHelper.showMessage(userInfoSaveCallback.activity, "保存失败");
        }
        userInfoSaveCallback.activity.stopLoading2();
    }
}
