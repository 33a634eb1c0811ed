package com.zenbevio.secure.task;

import android.content.Context;

import com.zenbevio.secure.model.PayContext;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Saves a new unlock pattern: execute(pattern, idNo).
 */
public class GestureSetTask extends ServerTask {

    public GestureSetTask(Context context, PayContext session, String message) {
        super(context, session, null, message);
    }

    @Override
    protected String command() {
        return "gesture_set";
    }

    @Override
    protected void fill(JSONObject request, String[] params) throws JSONException {
        request.put("gesture", params[0]);
        request.put("id_no", params[1]);
    }
}
