/*
 * Handles the Weixin profile for CMSessionLoginActivity. It rewrites the end of the headimgurl,
 * then passes the nickname, that URL and the sex (parsed to an int, sent back as its decimal text)
 * to startRegister; a null profile shows an alert. This listener does not stop the loading
 * indicator.
 */
package cn.ralderia.shell.cmke.activity.session;

import cn.ralderia.shell.cmke.share.AppsAuthResult;
import cn.ralderia.shell.cmke.share.AppsWeiboEngine;
import cn.ralderia.shell.cmke.util.AppUtils;

@SuppressWarnings("unused")
final class LoginWeixinUserInfoListener implements AppsWeiboEngine.AppsLoginEngineListener {

    final CMSessionLoginActivity owner;

    LoginWeixinUserInfoListener(final CMSessionLoginActivity owner) {
        this.owner = owner;
    }

    @Override
    public void didGetUserInfo(final AppsAuthResult result) {

        if (result != null) {

            String loginInfo = "";
            final String nickname = result.getNickname();
            final int sex = AppUtils.toInteger(result.getSex());
            String headimgurl = result.getHeadimgurl();
            // 去掉头像地址末尾两个字符，改为 /132
            if (!AppUtils.isNullOrEmpty(headimgurl) && AppUtils.nullToEmpty(headimgurl).length() > 2) {
                // Example: "a/b/0" has length 5, so substring(0, 3) gives "a/b", and the result is
                // "a/b/132".
                String newHeadimgurl = AppUtils.nullToEmpty(headimgurl).substring(0, AppUtils.nullToEmpty(headimgurl).length() - 2);
                headimgurl = newHeadimgurl + "/132";
            }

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
