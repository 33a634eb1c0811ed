/*
 * Handles the file detail list response. It unwraps the body with AppUtils.removeFunctionWrapper
 * and then passes it through AsyncTaskRunner, with PageListCallback for the parse and
 * FilePageListCallback for the result. The refresh flag is fixed to true by the only constructor,
 * and a failed request does nothing here.
 */
package cn.ralderia.shell.cmke.activity.news;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;

final class FileDetailHttpCallback implements HttpRequestListener {

    final CMFileDetailActivity activity;

    private final boolean refresh;

    FileDetailHttpCallback(final CMFileDetailActivity activity) {
        super();
        this.activity = activity;
        // No constructor takes this flag, so every response from this callback is handled as a
        // refresh.
        this.refresh = true;
    }

    @Override
    public final void httpRequestDidFinish(final HttpRequester requester, final String requestName, final String response, final String key) {
        final String jsonObject = AppUtils.removeFunctionWrapper(response, "null");
        final PageListCallback parseCallback = new PageListCallback(this, jsonObject);
        final FilePageListCallback insertCallback = new FilePageListCallback(this, this.refresh);
        AsyncTaskRunner.runAsync(parseCallback, insertCallback);
    }

    @Override
    public final void httpRequestDidFail(final HttpRequester requester, final String requestName, final String key) {
    }

}
