/*
 * Supplies the parsed AppsArticle from a profile-save response to AsyncTaskRunner, which passes it
 * to UserInfoResultCallback; there the status decides success and the id field is read.
 */
package cn.ralderia.shell.cmke.activity.session;

import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.vo.AppsArticle;

/**
 * 用户信息保存-解析回调
 */
final class UserInfoParseCallback implements ResultSupplier {
    private final String json;
    
    final UserInfoSaveCallback userInfoSaveCallback;
    
    UserInfoParseCallback(UserInfoSaveCallback callback, String json) {
        userInfoSaveCallback = callback;
        this.json = json;
    }
    
    @Override
    public Object callback() {
        return AppsArticle.toAppsArticle(json);
    }
}
