/*
 * Handles the Weixin profile for CMSessionLogin2Activity. The nickname, headimgurl and the sex
 * field, converted to an int and passed back as its decimal text, go to startRegister; a null
 * profile shows an alert. Unlike the QQ and Weibo listeners, this one does not stop the loading
 * indicator.
 */
package cn.ralderia.shell.cmke.activity.session;

import cn.ralderia.shell.cmke.share.AppsAuthResult;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.share.AppsWeiboEngine;

@SuppressWarnings("unused")
final class Login2WeixinUserInfoListener implements AppsWeiboEngine.AppsLoginEngineListener {

    final CMSessionLogin2Activity owner;

    Login2WeixinUserInfoListener(final CMSessionLogin2Activity owner) {
        this.owner = owner;
    }

    @Override
    public void didGetUserInfo(final AppsAuthResult result) {

        if (result != null) {

            String loginInfo = "";
            final String nickname = result.getNickname();
            // The sex string is parsed to an int here and turned back into text with + "" when it
            // is passed to startRegister.
            final int sex = AppUtils.toInteger(result.getSex());
            final String headimgurl = result.getHeadimgurl();

            loginInfo += nickname;
            loginInfo += " | ";
            loginInfo += sex;
            loginInfo += " | ";
            loginInfo += headimgurl;

            owner.startRegister(nickname, headimgurl, sex + "");

        } else {
            owner.showAlert("获取授权信息失败", "确定");
        }
    }

    @Override
    public void didGetOpenID(final String openid) {
    }
}
