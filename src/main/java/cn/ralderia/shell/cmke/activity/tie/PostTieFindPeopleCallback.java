/*
 * Reports the parsed reply to a find-people post. A non-null article with status 1 shows a success
 * alert and broadcasts RECEIVE_POST_TIE_FIND_PEOPLE_BY_PROJECT, which TieReceiver uses to refresh
 * articleType "2" lists. A null result or any other status shows a retry alert.
 */
package cn.ralderia.shell.cmke.activity.tie;

import android.content.Intent;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.ResultCallback;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class PostTieFindPeopleCallback implements ResultCallback {

    final FindPeopleRequestListener owner;

    PostTieFindPeopleCallback(FindPeopleRequestListener listener) {
        owner = listener;
    }

    @Override
    public final void callback(Object object) {
        try {
            AppsArticle article = (AppsArticle) object;
            if (object != null) {
                // The status text is converted with AppUtils.toInteger, and only a value of
                // exactly 1 counts as success.
                if (AppUtils.toInteger(article.getStatus()) == 1) {
                    owner.activity.showBackAlertWithResult("发布成功", "确定");
                    Intent intent = new Intent();
                    intent.setAction("RECEIVE_POST_TIE_FIND_PEOPLE_BY_PROJECT");
                    owner.activity.sendBroadcast(intent);
                } else {
                    owner.activity.showAlert("发布失败，请重试");
                }
            } else {
                owner.activity.showAlert("发布失败，请重试");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This call sits outside the try, so the loading state ends even when the cast or an alert
        // throws an Exception.
        owner.activity.stopLoading2();
    }
}
