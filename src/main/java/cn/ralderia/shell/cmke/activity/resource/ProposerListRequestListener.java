/*
 * Handles the server reply for the proposer list started by ProposerListCallback. Failure resets
 * only the list state. Success strips the wrapper with removeFunctionWrapper and hands the JSON to
 * handleProposerResponse.
 */
package cn.ralderia.shell.cmke.activity.resource;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;

final class ProposerListRequestListener implements HttpRequestListener {

    final ProposerListCallback parent;

    private final boolean reload;

    ProposerListRequestListener(ProposerListCallback parent, boolean reload) {
        this.parent = parent;
        this.reload = reload;
    }

    @Override
    public final void httpRequestDidFail(HttpRequester requester, String requestName,
                                         String key) {
        // Data already shown stays in place; only the list and its last-page state are restored.
        this.parent.activity.listView.restoreAfterAction();
        this.parent.activity.listView.setLastPage(this.parent.activity.isLastPage());
    }

    @Override
    public final void httpRequestDidFinish(HttpRequester requester, String requestName,
                                           String response, String key) {
        // The request URL serves as the key and the last flag is true. reload is the value the
        // parent callback was built with.
        String json = AppUtils.removeFunctionWrapper(response, "null");
        this.parent.activity.handleProposerResponse(this.reload,
                requester.requestUrl, json, true);
    }
}
