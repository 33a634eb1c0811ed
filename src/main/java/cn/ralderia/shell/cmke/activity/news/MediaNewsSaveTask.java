/*
 * Worker-side step that saves one page of media news JSON to the cache under its URL. It passes an
 * empty string as the second key and also passes the page number.
 */
package cn.ralderia.shell.cmke.activity.news;

import cn.ralderia.shell.cmke.data.AppsCacheManager;
import cn.ralderia.shell.cmke.util.ResultSupplier;

final class MediaNewsSaveTask implements ResultSupplier {

    private final String url;

    private final String jobj;

    private final int page;

    final CMMediaNewsListFragment fragment;

    MediaNewsSaveTask(final CMMediaNewsListFragment fragment, final String url, final String jobj, final int page) {
        super();
        this.fragment = fragment;
        this.url = url;
        this.jobj = jobj;
        this.page = page;
    }

    @Override
    public final Object callback() {
        AppsCacheManager.getInstance().saveCacheArticle(this.fragment.getActivity(), this.url, "", this.jobj, this.page);
        // There is nothing to hand on to the result step, so it returns null.
        return null;
    }

}
