package com.zenbevio.secure.task;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.Toast;

import com.zenbevio.secure.activity.BaseActivity;
import com.zenbevio.secure.model.PayConfig;
import com.zenbevio.secure.model.PayContext;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * One call to the pay server: posts a JSON request to {@code <serverUrl>/<command>} while a
 * progress dialog shows the message, then hands the JSON answer (null when there was none) to
 * {@link #handle}. Answers carry ret_code ("0000" success) and ret_msg.
 */
public abstract class ServerTask extends AsyncTask<String, Void, JSONObject> {
    /** The pay server's address: a setting (system property zenbevio.pay.server), never fixed. */
    public static String serverUrl = System.getProperty("zenbevio.pay.server", "");

    protected final Context context;
    public final BaseActivity activity;
    protected final PayContext payContext;
    protected final PayContext payInfo;
    protected final PayConfig config;
    private final String message;
    private ProgressDialog progress;

    protected ServerTask(Context context, PayContext session, PayConfig config, String message) {
        this.context = context;
        this.activity = context instanceof BaseActivity ? (BaseActivity) context : null;
        this.payContext = session;
        this.payInfo = session;
        this.config = config != null ? config : (session != null ? session.getPayConfig() : null);
        this.message = message;
    }

    /** The server method. */
    protected abstract String command();

    /** The request fields for the given execute() arguments. */
    protected abstract void fill(JSONObject request, String[] params) throws JSONException;

    /**
     * Runs on the main thread with the answer, or null when the server could not be reached; the
     * plain tasks {@link #dispatch} it.
     */
    protected void handle(JSONObject response) {
        dispatch(response);
    }

    @Override
    protected void onPreExecute() {
        if (!TextUtils.isEmpty(message) && context instanceof Activity && !((Activity) context).isFinishing()) {
            progress = ProgressDialog.show(context, null, message, true, false);
        }
    }

    @Override
    protected JSONObject doInBackground(String... params) {
        try {
            JSONObject request = new JSONObject();
            if (config != null) {
                request.put("oid_partner", config.oidPartner);
                request.put("no_order", config.orderNo);
                request.put("user_id", config.userId);
            }
            fill(request, params);
            return post(command(), request);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static JSONObject post(String command, JSONObject request) throws Exception {
        if (TextUtils.isEmpty(serverUrl)) {
            return null;
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(serverUrl + "/" + command).openConnection();
        try {
            connection.setDoOutput(true);
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            OutputStream out = connection.getOutputStream();
            out.write(request.toString().getBytes("UTF-8"));
            out.close();
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0;) {
                body.write(buffer, 0, n);
            }
            in.close();
            return new JSONObject(body.toString("UTF-8"));
        } finally {
            connection.disconnect();
        }
    }

    @Override
    protected void onPostExecute(JSONObject response) {
        if (progress != null && progress.isShowing()) {
            progress.dismiss();
        }
        handle(response);
    }

    /** The answer given when the server could not be reached. */
    protected static JSONObject networkError() {
        JSONObject json = new JSONObject();
        try {
            json.put("ret_code", "9999");
            json.put("ret_msg", "网络异常，请稍后再试");
        } catch (JSONException e) {
            // cannot happen with these values
        }
        return json;
    }

    /** Dispatch of the plain tasks: success, or a failure with the server's code and message. */
    protected void dispatch(JSONObject response) {
        JSONObject json = response == null ? networkError() : response;
        String code = json.optString("ret_code", "9999");
        if ("0000".equals(code)) {
            onSuccess(json);
        } else {
            onFailure(json, code, json.optString("ret_msg", ""));
        }
    }

    public void onSuccess(JSONObject response) {
    }

    /** Shows the server's message. */
    public void onFailure(JSONObject response, String errorCode, String errorMsg) {
        if (!TextUtils.isEmpty(errorMsg)) {
            Toast.makeText(context, errorMsg, Toast.LENGTH_SHORT).show();
        }
    }
}
