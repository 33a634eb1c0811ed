/*
 * Receives the article parsed in the load flow that ArticleLoadCallback starts. When its status
 * converts to 1, it asks the owning ArticleManager to save everything to the database.
 */
package cn.ralderia.shell.cmke.data;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.ResultCallback;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class LoadCompleteCallback implements ResultCallback {
    final ArticleLoadCallback owner;

    LoadCompleteCallback(ArticleLoadCallback outer){
        this.owner = outer;
    }
    
    @Override
    public final void callback(Object object) {
        try {
             if (object != null) {
                AppsArticle article = (AppsArticle)object;
                int status = AppUtils.toInteger(article.getStatus()).intValue();
                if (status == 1) {
                    owner.owner.saveAllToDB();
                }

            }
        } catch (Exception e) {
            // A failed cast or status conversion is printed and swallowed, so no save happens.
            e.printStackTrace();
        }
    }
}
