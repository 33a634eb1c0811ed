/*
 * Login-engine listener for CMSessionLogin2Activity that reacts only to the open ID. It saves the
 * ID on the owner, builds a text line from it, and starts the server login request when the ID is
 * neither null nor empty.
 */
package cn.ralderia.shell.cmke.activity.session;

import cn.ralderia.shell.cmke.share.AppsAuthResult;
import cn.ralderia.shell.cmke.share.AppsWeiboEngine;
import cn.ralderia.shell.cmke.util.AppUtils;

@SuppressWarnings("unused")
final class Login2OpenIdTracingListener implements AppsWeiboEngine.AppsLoginEngineListener {

    final CMSessionLogin2Activity owner;

    Login2OpenIdTracingListener(final CMSessionLogin2Activity owner) {
        this.owner = owner;
    }

    /*
     * 授权返回信息
     */
    @Override
    public void didGetUserInfo(final AppsAuthResult result) {
    }

    /*
     * 用户id
     */
    @Override
    public void didGetOpenID(final String openid) {

        owner.openid = openid;

        String loginInfo = "|";
        loginInfo += openid;

        // A null or empty ID stays stored on the owner, but no login request is made.
        if (!AppUtils.isNullOrEmpty(openid)) {
            owner.requestLogin();
        }
    }
}
