/*
 * Listener for the list request posted by FileListFetchCallback. On failure it ends the pull
 * action, re-applies the last-page state and notifies the adapter, so rows already shown stay in
 * place. On success it unwraps the response and passes it to handleArticles with the refresh flag,
 * request URL and page.
 */
package cn.ralderia.shell.cmke.activity.news;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;

final class FileListRequestListener implements HttpRequestListener {
    private final boolean refresh;
    private final int page;
    final FileListFetchCallback owner;

    FileListRequestListener(FileListFetchCallback owner, boolean refresh, int page) {
        this.owner = owner;
        this.refresh = refresh;
        this.page = page;
    }

    @Override
    public final void httpRequestDidFail(HttpRequester requester, String requestName, String key) {
        this.owner.activity.listView.restoreAfterAction();
        this.owner.activity.listView.setLastPage(this.owner.activity.isLastPage());
        this.owner.activity.adapter.notifyDataSetChanged();
    }

    @Override
    public final void httpRequestDidFinish(HttpRequester requester, String requestName, String response, String key) {
        response = AppUtils.removeFunctionWrapper(response, "null");
        // The final true marks a network response, against false for the cached copy.
        this.owner.activity.handleArticles(this.refresh, requester.requestUrl, response, this.page, true);
    }
}
