package cn.ralderia.shell.cmke.util;

/**
 * Receives the outcome of an HttpRequester call on the UI thread: the response text and the
 * caller's flag on success, the flag alone on failure.
 */
public interface HttpRequestListener {
	void httpRequestDidFail(HttpRequester requester, String requestName, String key);

	void httpRequestDidFinish(HttpRequester requester, String requestName, String response, String key);
}
