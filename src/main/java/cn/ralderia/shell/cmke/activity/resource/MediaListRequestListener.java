/*
 * Sends the network result of the proposer list request back to the fragment that its parent
 * callback holds.
 */
package cn.ralderia.shell.cmke.activity.resource;

import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;
import cn.ralderia.shell.cmke.util.AppUtils;

final class MediaListRequestListener implements HttpRequestListener {
    final MediaListFragmentLoadCallback parent;
    private final boolean refresh;

    MediaListRequestListener(MediaListFragmentLoadCallback parent, boolean refresh) {
        this.parent = parent;
        this.refresh = refresh;
    }

    @Override
    public final void httpRequestDidFinish(HttpRequester requester, String requestName, String response, String key) {
        // The response is unwrapped with removeFunctionWrapper first. The request URL serves as
        // the list key, and true is passed as the last flag, whereas the cache path passes false.
        response = AppUtils.removeFunctionWrapper(response, "null");
        this.parent.fragment.handleProposerResponse(this.refresh, requester.requestUrl, response, true);
    }

    @Override
    public final void httpRequestDidFail(HttpRequester requester, String requestName, String key) {
        // On failure, the list view is restored from its header or footer action, and its
        // last-page state is set again from the fragment.
        this.parent.fragment.listView.restoreAfterAction();
        this.parent.fragment.listView.setLastPage(this.parent.fragment.isLastPage());
    }
}
