package com.zenbevio.secure.task;

import android.content.Context;

import com.zenbevio.secure.model.PayContext;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Checks the unlock pattern: execute(pattern).
 */
public class GestureVerifyTask extends ServerTask {

    public GestureVerifyTask(Context context, PayContext session, String message) {
        super(context, session, null, message);
    }

    @Override
    protected String command() {
        return "gesture_verify";
    }

    @Override
    protected void fill(JSONObject request, String[] params) throws JSONException {
        request.put("gesture", params[0]);
    }
}
