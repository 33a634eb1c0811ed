/*
 * Consumes a parsed map result. With forceRefresh, it first rewrites the cached account entry. It
 * then stores the map as ArticleManager.sysdateCache, the field ReloadFallbackCallback tests for
 * null, and calls the optional finish callback.
 */
package cn.ralderia.shell.cmke.data;

import java.util.Map;

import cn.ralderia.shell.cmke.util.ResultCallback;

final class UserInfoMapCallback implements ResultCallback {
    final ArticleManager owner;
    private final boolean forceRefresh;
    private final String account;
    private final String token;
    private final FinishCallback callback;

    UserInfoMapCallback(ArticleManager outer, boolean forceRefresh, String account, String token, FinishCallback callback){
        this.owner = outer;
        this.forceRefresh = forceRefresh;
        this.account = account;
        this.token = token;
        this.callback = callback;
    }

    @Override
    public final void callback(Object object) {
        // A null result leaves the cache unset and skips onFinished. A failed cast is printed and
        // also skips it, although the forced cache write may already have happened.
        if (object != null) {
            try {

                if (this.forceRefresh) {
                    AppsCacheManager.getInstance().saveCacheArticle(ArticleManager.appContext, this.account, "", this.token, 1);
                }

                @SuppressWarnings("unchecked")
                Map<String, Object> chatMap = (Map<String, Object>) object;
                owner.sysdateCache = chatMap;
                if (this.callback != null) {
                    this.callback.onFinished();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }
}
