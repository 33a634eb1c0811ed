/*
 * Issues POST requests against a base URL and routes each reply back to a single stored listener.
 * Each post method records the listener, request name, key and a fresh timestamp, then starts a
 * worker thread. The worker replies only if that timestamp and key are still current, so a newer
 * call or markFinished silences an older request. The handler is created along with this object,
 * so construction needs a thread with a Looper, and callbacks run on that thread. busy is set by
 * each post and cleared when the handler processes a message.
 */
package cn.ralderia.shell.cmke.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;

import java.util.Date;
import java.util.Map;
import java.util.Set;

import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

@SuppressLint("HandlerLeak")
public final class HttpRequester { 

	String baseUrl = ""; 
	public String requestName;
	public String requestKey;
	public String requestUrl = "";
	public long lastRequestTime;

	/**
	 * 载入网络参数设置<br>
	 * 设置连接超时为15秒钟，设置请求超时为15秒钟
	 */
	public static DefaultHttpClient createDefaultClient() {
		// Both the connection and socket timeouts are 15000 ms. The worker threads build a fresh
		// client from this method for each request.
		HttpParams params = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(params, 15000);
		HttpConnectionParams.setSoTimeout(params, 15000);
		return new DefaultHttpClient(params);
	}

	private DefaultHttpClient httpClient = createDefaultClient();
	HttpRequestListener listener;
	boolean busy = false;
	final Handler handler = new ResponseHandler(this);
	private Context context;

	public HttpRequester(Context context) {
		// baseUrl comes from PrefsUtil under the "ip" key, with a fixed site address passed as the
		// default argument. buildUrl reads it again before every request.
		baseUrl = (String) PrefsUtil.getPref(context, "ip", "http://www.xinghuo.example", 5);
		this.context = context;
	}

	public static DefaultHttpClient createClient(int millis) {
		HttpParams params = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(params, millis);
		HttpConnectionParams.setSoTimeout(params, millis);
		return new DefaultHttpClient(params);
	}

	public HttpRequester(Context context, int timeout) {
		httpClient = createClient(timeout);
		baseUrl = (String) PrefsUtil.getPref(context, "ip", "http://www.xinghuo.example", 5);
		this.context = context;
	}
 
	private String buildUrlLocal(final String method, final Map params) {
		baseUrl = (String) PrefsUtil.getPref(context, "ip", baseUrl, 5);
		String url = baseUrl + "/" + method;
		String keyValues = "";
		final Set<String> keys = params.keySet();
		for (String key : keys) {
			final String value = (String) params.get(key);
			keyValues += key + "=" + value + "&";
		}
		url += "?" + keyValues;
		return url;
	}

	static void resetBusy(HttpRequester client) {
		client.busy = false;
	}

	/**
	 * Rereads baseUrl, then appends "/method?" and each entry as key=value&, unencoded and cast to
	 * String. For example, base B, method login and params {a=1, b=2} give B/login?a=1&b=2& in the
	 * map's key order. An empty map gives B/login?.
	 */
	public final String buildUrl(final String method, final Map params) {
		baseUrl = (String) PrefsUtil.getPref(context, "ip", baseUrl, 5);
		String url = baseUrl + "/" + method;
		String keyValues = "";
		final Set<String> keys = params.keySet();
		for (String key : keys) {
			final String value = (String) params.get(key);
			keyValues += key + "=" + value + "&";
		}
		url += "?" + keyValues;
		return url;
	}

	/**
	 * HTTP POST，需要写回调接口
	 */
	public final void postForm(HttpRequestListener listener, String function, Map nvps,
			String flag) {
		this.busy = true; 
		this.listener = listener;
		this.requestName = function;
		this.requestKey = flag;
		// The timestamp is passed to the thread as its start time. A later post on this object
		// overwrites it, so only the latest request's result is delivered.
		this.lastRequestTime = new Date().getTime();
		long time = this.lastRequestTime;
		new StringBuilder(String.valueOf(function)).append(" = ")
				.append(nvps).append(" |").toString(); 
		// This call also refreshes baseUrl, which the worker reads for its POST target. requestUrl
		// is only recorded here, because the worker sends the params in the request body.
		requestUrl = buildUrl(function, nvps);
		FormPostThread t2 = new FormPostThread(this, flag, function, nvps, time);
		t2.start();
	}
 
	 
	public final void postMultipart(HttpRequestListener listener, String function,
			Map nvps, String fieldName, String filePath, String flag) {
		this.busy = true;
		this.listener = listener;
		this.requestName = function;
		this.requestKey = flag;
		this.lastRequestTime = new Date().getTime();
		long time = this.lastRequestTime;
		
		requestUrl = buildUrl(function, nvps);
		MultipartPostThread t2 = new MultipartPostThread(this, flag, function, filePath,
				fieldName, nvps, time);
		t2.start(); 
	}
 
	public final void setBaseUrl(String url) {
		this.baseUrl = url;
	}
 
	public final boolean isBusy() {
		return this.busy;
	}
  

	/**
	 * Moving lastRequestTime forward makes every in-flight worker fail its start-time check, so no
	 * callback arrives for requests that are still running.
	 */
	public final void markFinished() {
		this.lastRequestTime = new Date().getTime();
		this.busy = false;
	}
 
	public final void postFormLocal(HttpRequestListener listener, String function, Map nvps,
			String flag) {
		this.busy = true;  
		this.listener = listener;
		this.requestName = function;
		this.requestKey = flag;
		this.lastRequestTime = new Date().getTime();
		long time = this.lastRequestTime;
		new StringBuilder(String.valueOf(function)).append(" = ")
				.append(nvps).append(" |").toString();
		requestUrl = buildUrlLocal(function, nvps);
		LocalFormPostThread t2 = new LocalFormPostThread(this, flag, function, nvps, time);
		t2.start();

	}

	 
	public final void postMultipartLocal(HttpRequestListener listener,
			String function, Map nvps, String fieldName, String filePath,
			String flag) {

		this.busy = true;

		this.listener = listener;
		this.requestName = function;
		this.requestKey = flag;
		this.lastRequestTime = new Date().getTime();
		long time = this.lastRequestTime;
		
		requestUrl = buildUrl(function, nvps);

		MultipartPostThread t2 = new MultipartPostThread(this, flag, function, filePath,
				fieldName, nvps, time);
		t2.start();

	}
	
}
