/*
 * Receives the parsed member-info result. For any non-null result it starts a background cache
 * save and then shows the member's data. The result must be a Map whose "article" entry is an
 * AppsArticle; that entry and the whole map go to showMemberInfo.
 */
package cn.ralderia.shell.cmke.activity.session;

import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.ResultCallback;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import java.util.Map;

final class ArticleLoadCallback implements ResultCallback {
    final CMSessionUserInfoEditing4FuhuaActivity activity;

    private final boolean stopLoadingFlag;
    private final String category;
    private final String articleId;
    private final boolean notifyFlag;

    ArticleLoadCallback(CMSessionUserInfoEditing4FuhuaActivity activity, boolean stopLoadingFlag,
            String articleId, String category) {
        this.activity = activity;
        // notifyFlag is always true, so every non-null result saves the cache.
        this.notifyFlag = true;
        this.stopLoadingFlag = stopLoadingFlag;
        this.articleId = articleId;
        this.category = category;
    }

    @Override
    public void callback(Object result) {
        try {
            if (result != null) {
                if (notifyFlag) {
                    // The save runs in the background with no callback, and its result is dropped.
                    // Here articleId becomes the cache tag.
                    AsyncTaskRunner.runAsync(new CacheSaveTask(this, articleId, category), null);
                }

                // If the cast fails or showMemberInfo throws, the catch logs the error. The
                // loading state is still ended below.
                Map<String, Object> resultMap = (Map<String, Object>) result;
                if (resultMap.get("article") != null) {
                    AppsArticle articleT = (AppsArticle) resultMap.get("article");
                    activity.showMemberInfo(articleT, resultMap);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The loading indicator ends only when the caller asked for it. The step sits outside the
        // try so that it also runs after an exception.
        if (this.stopLoadingFlag) {
            activity.stopLoading2();
        }
    }

}
