/*
 * Login-engine listener that stores the reported open ID on CMSessionLogin2Activity and starts the
 * server login request when the ID has text; user-info callbacks are ignored.
 */
package cn.ralderia.shell.cmke.activity.session;

import cn.ralderia.shell.cmke.share.AppsAuthResult;
import cn.ralderia.shell.cmke.share.AppsWeiboEngine;
import cn.ralderia.shell.cmke.util.AppUtils;

@SuppressWarnings("unused")
final class Login2OpenIdHandler implements AppsWeiboEngine.AppsLoginEngineListener {

    final CMSessionLogin2Activity owner;

    Login2OpenIdHandler(final CMSessionLogin2Activity owner) {
        this.owner = owner;
    }

    @Override
    public void didGetUserInfo(final AppsAuthResult result) {
    }

    @Override
    public void didGetOpenID(final String openid) {

        // The field is overwritten even for a null or empty ID; in that case no login request
        // follows.
        owner.openid = openid;

        if (!AppUtils.isNullOrEmpty(openid)) {
            owner.requestLogin();
        }
    }
}
