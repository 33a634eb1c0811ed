/*
 * Turns a worker's message into a listener callback on the handler's thread. A what value equal to
 * the int-cast current lastRequestTime means success, -1 means failure, and any other value calls
 * nothing. A null body becomes an empty string, and busy is cleared in every case.
 */
package cn.ralderia.shell.cmke.util;

import android.os.Handler;
import android.os.Message;

final class ResponseHandler extends Handler {
	final HttpRequester client;

	ResponseHandler(HttpRequester client) {
		this.client = client;
	}

	@Override
	public final void handleMessage(Message message) {
		final String response;
		if (message.obj == null) {
			response = "";
		} else {
			response = message.obj.toString();
		}
		String key = message.getData().getString("key");
		// message.what carries the request time truncated to int
		if (message.what == (int) client.lastRequestTime) {
			if (client.listener != null) {
				client.listener.httpRequestDidFinish(client,
						client.requestName, response, key);
			}
		} else if ((message.what == -1) && (client.listener != null)) {
			client.listener.httpRequestDidFail(client, client.requestName, key);
		}
		HttpRequester.resetBusy(client);
	}
}
