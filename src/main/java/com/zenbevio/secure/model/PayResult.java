package com.zenbevio.secure.model;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;

/**
 * The outcome handed back to the merchant: the JSON text with ret_code and ret_msg.
 */
public final class PayResult implements Serializable {
    private final String json;

    public PayResult(String json) {
        this.json = json;
    }

    private String field(String name) {
        try {
            return new JSONObject(json).optString(name, "");
        } catch (JSONException e) {
            return "";
        }
    }

    public String getRetCode() {
        return field("ret_code");
    }

    public String getRetMsg() {
        return field("ret_msg");
    }

    public String getMessage() {
        return getRetMsg();
    }

    /** The result as JSON text. */
    @Override
    public String toString() {
        try {
            return new JSONObject(json).toString();
        } catch (JSONException e) {
            return json;
        }
    }
}
