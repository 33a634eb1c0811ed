/*
 * Posts the params map as a UTF-8 form to the owner's base URL plus "/" and the method name, then
 * reads the whole response body as text on this thread. The result is handed to the owner's
 * handler as a Message carrying the key in its Bundle, but only if this request is still the
 * owner's current one.
 */
package cn.ralderia.shell.cmke.util;

import android.os.Bundle;
import android.os.Message;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.http.HttpResponse;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;

final class LocalFormPostThread extends Thread {
	final HttpRequester owner;
	private final String key;
	private final String method;
	private final Map params;
	private final long startTime;

	LocalFormPostThread(HttpRequester owner, String key, String method,
			Map params, long startTime) {
		this.owner = owner;
		this.key = key;
		this.method = method;
		this.params = params;
		this.startTime = startTime;
	}
 
	@Override
	public final void run() { 
		final Message message = new Message();
		final Bundle bundle = new Bundle();
		bundle.putString("key", key);
		message.setData(bundle);
		// Stays -1 if any step throws, so the receiver then sees what == -1 with obj left null.
		long responseFlag = -1L;
		try {
			final HttpPost httppost = new HttpPost(this.owner.baseUrl
					+ "/" + method);
			final List<BasicNameValuePair> nameValuePairs = new ArrayList<BasicNameValuePair>(); 
			Set<Map.Entry<String, String>> paramEntries = params
					.entrySet();
			for (Map.Entry<String, String> entry : paramEntries) {
				nameValuePairs.add(new BasicNameValuePair(entry.getKey(),
						entry.getValue()));
			}
			httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs, "UTF-8"));
			final DefaultHttpClient httpClient = HttpRequester.createDefaultClient();
			HttpResponse response = httpClient.execute(httppost);
			StringBuffer buffer = new StringBuffer();
			InputStream is = response.getEntity().getContent();
			// readLine drops line breaks, so lines are joined with no separator: "a\nb" becomes
			// "ab".
			BufferedReader br = new BufferedReader(new InputStreamReader(is));
			String s = "";
			while (true) {
				s = br.readLine();
				if (s == null)
					break;
				buffer.append(s);
			}
			message.obj = buffer.toString();
			responseFlag = this.owner.lastRequestTime;
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		// If lastRequestTime or requestKey no longer match this thread's values, the result
		// (success or failure) is silently dropped.
		if ((startTime == this.owner.lastRequestTime)
				&& (this.owner.requestKey.equals(key))) {
			// The long is narrowed to int, keeping only its low 32 bits.
			message.what = (int) responseFlag;
			this.owner.handler.sendMessage(message);
		}
	}
}
