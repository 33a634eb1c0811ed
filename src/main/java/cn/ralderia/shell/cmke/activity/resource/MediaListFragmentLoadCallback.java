/*
 * Receives the cached JSON from a hint loader and renders it when it is present. It then always
 * posts the proposer list request, whose response goes to a MediaListRequestListener that carries
 * the same refresh flag.
 */
package cn.ralderia.shell.cmke.activity.resource;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.ResultCallback;

import java.util.Map;

final class MediaListFragmentLoadCallback implements ResultCallback {
    final CMMediaListFragment fragment;
    private final String listKey;
    private final Map params;
    private final boolean refresh;

    MediaListFragmentLoadCallback(CMMediaListFragment fragment, String listKey, Map params, boolean refresh) {
        this.fragment = fragment;
        this.listKey = listKey;
        this.params = params;
        this.refresh = refresh;
    }

    @Override
    public final void callback(Object o) {
        if (o != null) {
            String result = (String) o;
            if (!AppUtils.isNullOrEmpty(result)) {
                // Cached data is handled with true as the first flag and false as the last. The
                // network response later passes this callback's refresh value and true.
                this.fragment.handleProposerResponse(true, this.listKey, result, false);
            }
        }
        this.fragment.httpRequest.postForm(new MediaListRequestListener(this, this.refresh), "v32/vistor/proposer/list.htm", this.params, "v32/vistor/proposer/list.htm");
    }
}
