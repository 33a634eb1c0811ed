/*
 * Handles the QQ profile reported by the login engine for CMSessionLogin2Activity. It stops the
 * loading indicator, then sends the nickname, gender and figureurl_qq_2 image URL to
 * startRegister, or shows an alert with one confirm button when no profile arrived. Open-ID
 * reports do nothing here.
 */
package cn.ralderia.shell.cmke.activity.session;

import cn.ralderia.shell.cmke.share.AppsAuthResult;
import cn.ralderia.shell.cmke.share.AppsWeiboEngine;

@SuppressWarnings("unused")
final class Login2QqUserInfoListener implements AppsWeiboEngine.AppsLoginEngineListener {

    final CMSessionLogin2Activity owner;

    Login2QqUserInfoListener(final CMSessionLogin2Activity owner) {
        this.owner = owner;
    }

    /*
     * 授权返回信息
     */
    @Override
    public void didGetUserInfo(final AppsAuthResult result) {
        // Loading stops before the null check, so both the register path and the alert path leave
        // the indicator off.
        owner.stopLoading2();

        if (result != null) {

            String loginInfo = "";
            final String nickname = result.getNickname();
            final String gender = result.getGender();
            final String headimgurl = result.getFigureurl_qq_2();

            loginInfo += nickname;
            loginInfo += " | ";
            loginInfo += gender;
            loginInfo += " | ";
            loginInfo += headimgurl;

            // The arguments go in the order nickname, image URL, gender, which differs from the
            // order they were read.
            owner.startRegister(nickname, headimgurl, gender);

        } else {
            owner.showAlert("获取授权信息失败", "确定");
        }
    }

    /*
     * 用户id
     */
    @Override
    public void didGetOpenID(final String openid) {
    }
}
