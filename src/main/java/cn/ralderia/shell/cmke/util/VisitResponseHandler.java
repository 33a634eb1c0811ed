/*
 * Handles the visit request reply. On failure the caller's callback gets null at once. On success
 * the body goes through AppUtils.removeFunctionWrapper and is parsed on a worker thread.
 * ConfigResponseHandler then applies the config before passing the map on.
 */
package cn.ralderia.shell.cmke.util;

final class VisitResponseHandler implements HttpRequestListener {
    final VisitorReporter owner;
    private final ResultCallback callback;
     VisitResponseHandler(VisitorReporter reporter, ResultCallback resultCallback) {
        this.owner = reporter;
        this.callback = resultCallback;
     }
    @Override
    public final void httpRequestDidFail(HttpRequester requester, String requestName, String key) {
        if (this.callback != null) {
            this.callback.callback(null);
        }
    }

    @Override
    public final void httpRequestDidFinish(HttpRequester requester, String requestName, String response, String key) {
        String jsonData = AppUtils.removeFunctionWrapper(response, "null");
        // The callback is not called here; ConfigResponseHandler calls it once the parse and
        // config writes finish.
        AsyncTaskRunner.runAsync(new ParseResponseTask(this, jsonData), new ConfigResponseHandler(this, this.callback));
    }
}
