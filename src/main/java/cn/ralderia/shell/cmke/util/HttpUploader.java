/*
 * Sends multipart POST requests with one shared AsyncHttpClient to a base address read from
 * PrefsUtil, and passes the responses to an HttpUploadResponseHandler.
 */
package cn.ralderia.shell.cmke.util;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Map;

public final class HttpUploader {
    public AsyncHttpClient client = new AsyncHttpClient();
    private AsyncHttpClient lastClient = null;
    private final Context context;

    public HttpUploader(Context context) {
        this.context = context;
    }

    @SuppressWarnings("unchecked")
    public final AsyncHttpClient post(String path, Map<String, Object> params,
                                      EmptyHttpListener listener) {
        // Every call works on this same instance, so the timeout set below applies to all its
        // requests.
        AsyncHttpClient client = this.client;
        //设置超时时间 参数:毫秒
        client.setTimeout(90000);
        lastClient = client;

        RequestParams entity = new RequestParams();
        entity.setForceMultipartEntityContentType(true);
        if (params != null) {
            for (String key : params.keySet()) {
                Object value = params.get(key);
                // String values become text fields; any other non-null value is cast to File, so a
                // value of another type throws an uncaught ClassCastException. A missing file is
                // only printed and its field is skipped.
                if (value instanceof String) {
                    entity.add(key, (String) value);
                } else {
                    try {
                        entity.put(key, (File) value, "application/x-www-form-urlencoded; charset=UTF-8");
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // Base address from the "ip" preference or its default, then a slash and path: base B with
        // path "up" gives "B/up".
        String url = PrefsUtil.getPref(context, "ip", "http://www.uploadhost.example", 5) + "/" + path;
        client.post(url, entity, new HttpUploadResponseHandler(this, listener));
        return client;
    }
}
