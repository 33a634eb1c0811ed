package com.zenbevio.secure.task;

import android.content.Context;

import com.zenbevio.secure.model.PayContext;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Unbinds a card of the user: execute(cardId, "1" for the usual card else "0").
 */
public class ResponseHandler extends ServerTask {

    public ResponseHandler(Context context, PayContext session, String message) {
        super(context, session, null, message);
    }

    @Override
    protected String command() {
        return "bankcard_unbind";
    }

    @Override
    protected void fill(JSONObject request, String[] params) throws JSONException {
        request.put("card_id", params[0]);
        request.put("marked", params[1]);
    }
}
