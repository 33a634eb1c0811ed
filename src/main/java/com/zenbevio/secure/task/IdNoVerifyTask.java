package com.zenbevio.secure.task;

import android.content.Context;

import com.zenbevio.secure.model.PayContext;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Checks the last four characters of the card holder's ID number: execute(idTail).
 */
public class IdNoVerifyTask extends ServerTask {

    public IdNoVerifyTask(Context context, PayContext session, String message) {
        super(context, session, null, message);
    }

    @Override
    protected String command() {
        return "idno_verify";
    }

    @Override
    protected void fill(JSONObject request, String[] params) throws JSONException {
        request.put("id_no_tail", params[0]);
    }
}
