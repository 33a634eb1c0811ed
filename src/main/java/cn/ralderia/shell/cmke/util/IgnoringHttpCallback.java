/*
 * HTTP listener whose success and failure handlers are both empty, so a request made with it is
 * fire-and-forget.
 */
package cn.ralderia.shell.cmke.util;

final class IgnoringHttpCallback implements HttpRequestListener {
     IgnoringHttpCallback(VisitorReporter reporter) {
        this.owner = reporter;
    }
    final VisitorReporter owner;
    @Override
    public final void httpRequestDidFail(HttpRequester requester, String requestName, String key) {}
    @Override
    public final void httpRequestDidFinish(HttpRequester requester, String requestName, String response, String key) {}
}
