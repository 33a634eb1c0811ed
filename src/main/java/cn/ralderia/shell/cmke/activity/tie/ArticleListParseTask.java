/*
 * Background supplier for AsyncTaskRunner; its result is AppsArticle.toPageList applied to the
 * stored response JSON.
 */
package cn.ralderia.shell.cmke.activity.tie;

import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class ArticleListParseTask implements ResultSupplier {

    final CMTieListFragment fragment;
    private final String responseJson;

    ArticleListParseTask(CMTieListFragment fragment, String json) {
        this.fragment = fragment;
        this.responseJson = json;
    }

    @Override
    public final Object callback() {
        return AppsArticle.toPageList(this.responseJson);
    }
}
