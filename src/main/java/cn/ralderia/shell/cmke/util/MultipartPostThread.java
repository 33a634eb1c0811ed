/*
 * Uploads one file plus string fields as a multipart POST on a background thread, then reports to
 * the owning HttpRequester's handler. The file part is labelled image/jpg whatever the file holds,
 * each param becomes a text part, and the reply lines are joined into one string. The reader and
 * the client's connection manager are closed in finally blocks even when reading fails. The
 * message goes out only if the start time and key still match the owner's latest request; any
 * exception leaves what = -1 and no body.
 */
package cn.ralderia.shell.cmke.util;

import android.os.Bundle;
import android.os.Message;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Map;
import java.util.Set;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;

final class MultipartPostThread extends Thread {
	final HttpRequester owner;

	private final String key;

	private final String method;

	private final String filePath;

	private final String fileField;

	private final Map params;

	private final long startTime;

	MultipartPostThread(HttpRequester owner, String key, String method,
			String filePath, String fileField, Map params, long startTime) {
		this.owner = owner;
		this.key = key;
		this.method = method;
		this.filePath = filePath;
		this.fileField = fileField;
		this.params = params;
		this.startTime = startTime;
	}

	@Override
	@SuppressWarnings("unchecked")
	public final void run() {
		final Message msg = new Message();
		final Bundle bundle = new Bundle();
		bundle.putString("key", key);
		msg.setData(bundle);
		long responseFlag = -1l;
		try {
			final HttpPost httppost = new HttpPost(this.owner.baseUrl + "/"
					+ method);
			MultipartEntity reqEntity = new MultipartEntity();
			File file = new File(filePath);
			// The file is not read here. A missing or unreadable file surfaces as an exception
			// while the request is executed, and the outer catch turns it into a failure.
			FileBody fb = new FileBody(file, "image/jpg");
			reqEntity.addPart(fileField, fb);
			Set<Map.Entry<String, String>> paramEntries = params.entrySet();
			for (Map.Entry<String, String> entry : paramEntries) {
				reqEntity.addPart(entry.getKey(), new StringBody(entry
						.getValue()));
			}
			httppost.setEntity(reqEntity);


			final DefaultHttpClient httpClient = HttpRequester
					.createDefaultClient();
			try {
				HttpResponse response = httpClient.execute(httppost);
				StringBuffer buffer = new StringBuffer();
				InputStream is = response.getEntity().getContent();
				BufferedReader br = new BufferedReader(new InputStreamReader(is));
				try {
					String s = "";
					while (s != null) {
						s = br.readLine();
						if (s == null)
							break;
						buffer.append(s);
					}
				} finally {
					br.close();
				}
				msg.obj = buffer.toString();
				responseFlag = this.owner.lastRequestTime;
			} finally {
				httpClient.getConnectionManager().shutdown();
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		if (startTime == this.owner.lastRequestTime
				&& this.owner.requestKey.equals(key)) {
			msg.what = (int) responseFlag;
			this.owner.handler.sendMessage(msg);
		}
	}
}
