/*
 * Consumes the parsed user article after a user-info request. It may first rewrite the cached
 * account entry, then stores the article through the ArticleManager singleton, broadcasts a
 * user-info refresh and fires the caller's completion hook. When forceRefresh is set and the
 * article status is "1", it then logs out, clears notifications, broadcasts logout and a switch to
 * tab 1, and asks for login again.
 */
package cn.ralderia.shell.cmke.data;

import android.content.Intent;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.ResultCallback;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class LoginResultCallback implements ResultCallback {
    final ArticleManager owner;
    private final boolean forceRefresh;
    private final String account;
    private final String token;
    private final CompletionCallback callback;

    LoginResultCallback(ArticleManager outer, boolean forceRefresh, String account, String token, CompletionCallback callback){
        this.owner = outer;
        this.forceRefresh = forceRefresh;
        this.account = account;
        this.token = token;
        this.callback = callback;
    }

    @Override
    public final void callback(Object object) {
        if (object != null) {
            try {

                // With forceRefresh, the account's cache entry is saved with an empty second
                // field, the token and 1 before the object is cast. A later cast failure therefore
                // still leaves this write in place.
                if (this.forceRefresh) {
                    AppsCacheManager.getInstance().saveCacheArticle(ArticleManager.appContext, this.account, "", this.token, 1);
                }

                AppsArticle userInfo = (AppsArticle) object;
                if (userInfo != null) {
                    // save my info
                    ArticleManager.getInstance(ArticleManager.appContext).saveArticle(userInfo);

                    // 通知刷新用户信息
                    Intent myintent = new Intent();
                    myintent.setAction("RECEIVE_REFRESH_USER_INFO_NOTIFICATION");
                    ArticleManager.appContext.sendBroadcast(myintent);
                    // handle immediate callback
                    if (this.callback != null) {
                        this.callback.onComplete();
                    }

                    if (userInfo != null && this.forceRefresh && AppUtils.isEqualTrimmed(userInfo.getStatus(), "1")) {
                        // 强制登出
                        LoginSession.logout(ArticleManager.appContext);

                        // 移除通知栏所有消息
                        AppUtils.cancelAllNotifications(ArticleManager.appContext);
                        myintent = new Intent();
                        myintent.setAction("RECEIVE_LOGOUT_NOTIFICATION");
                        ArticleManager.appContext.sendBroadcast(myintent);
                        myintent = new Intent();
                        myintent.putExtra("tabIndex", 1);
                        myintent.setAction("RECEIVE_SELECT_TAB_NOTIFICATION");
                        ArticleManager.appContext.sendBroadcast(myintent);

                        // Login is requested with false only after the logout, the notification
                        // cleanup and both broadcasts.
                        LoginSession.requireLoginWithFlag(ArticleManager.appContext, false);

                    }

                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }
}
