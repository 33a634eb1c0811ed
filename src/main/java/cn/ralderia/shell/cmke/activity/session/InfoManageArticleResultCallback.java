/*
 * Result half of the info-manage pair. A non-null parse result is cast to AppsArticle and shown
 * through showUserInfo; a null result leaves the screen unchanged. Any exception from the cast or
 * the display is printed rather than thrown.
 */
package cn.ralderia.shell.cmke.activity.session;

import cn.ralderia.shell.cmke.util.ResultCallback;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class InfoManageArticleResultCallback implements ResultCallback {
    final InfoManageHttpListener owner;

    InfoManageArticleResultCallback(InfoManageHttpListener httpListener) {
        this.owner = httpListener;
    }

    public final void callback(Object result) {
        if (result != null) {
            try {
                this.owner.activity.showUserInfo((AppsArticle) result);
            } catch (Exception localException) {
                localException.printStackTrace();
            }
        }
    }
}
