/*
 * Background step that stores list json in the article cache through AppsCacheManager, using the
 * activity of the fragment behind the given result callback.
 */
package cn.ralderia.shell.cmke.activity.tie;

import cn.ralderia.shell.cmke.data.AppsCacheManager;
import cn.ralderia.shell.cmke.util.ResultSupplier;

final class CachePostCallback
        implements ResultSupplier
{
    final ArticleListResultCallback listFragment;
    private final String rawJson;
    private final String cachedJson;

    CachePostCallback(ArticleListResultCallback listFragment, String rawJson, String cachedJson)
    {
        this.listFragment = listFragment;
        this.rawJson = rawJson;
        this.cachedJson = cachedJson;
    }

    @Override
    public final Object callback()
    {
        AppsCacheManager.getInstance();
        // Passes the two strings with an empty string and type 1; the null return means there is
        // no result to deliver.
        AppsCacheManager.saveCacheArticle(this.listFragment.fragment.getActivity(), this.rawJson, "", this.cachedJson, 1);
        return null;
    }
}
