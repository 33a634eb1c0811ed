/*
 * Shows a cached proposer list if one was found, then always posts a request for the list to the
 * server, even after a cache hit.
 */
package cn.ralderia.shell.cmke.activity.resource;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.ResultCallback;

import java.util.Map;

final class ProposerListCallback implements ResultCallback {

    final CMMediaListActivity activity;

    private final String name;

    private final Map params;

    private final boolean reload;

    ProposerListCallback(CMMediaListActivity activity, String name, Map params,
                         boolean reload) {
        this.activity = activity;
        this.name = name;
        this.params = params;
        this.reload = reload;
    }

    @Override
    public final void callback(Object result) {
        // A null or empty cache result is ignored. Cached JSON is passed with reload true and the
        // last flag false, and network data later arrives with that flag true.
        if (result != null) {
            String json = (String) result;
            if (!AppUtils.isNullOrEmpty(json)) {
                this.activity.handleProposerResponse(true, name, json, false);
            }
        }

        // Request the list from the server
        activity.httpRequest
                .postForm(new ProposerListRequestListener(this, reload),
                        "v32/vistor/proposer/list.htm", params, "v32/vistor/proposer/list.htm");
    }
}
