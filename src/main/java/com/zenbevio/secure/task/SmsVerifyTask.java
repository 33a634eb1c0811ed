package com.zenbevio.secure.task;

import android.content.Context;

import com.zenbevio.secure.model.PayContext;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Checks the SMS code: execute(phone, cardTail, code).
 */
public class SmsVerifyTask extends ServerTask {

    public SmsVerifyTask(Context context, PayContext session, String message) {
        super(context, session, null, message);
    }

    @Override
    protected String command() {
        return "sms_verify";
    }

    @Override
    protected void fill(JSONObject request, String[] params) throws JSONException {
        request.put("bind_mob", params[0]);
        request.put("card_tail", params[1]);
        request.put("verify_code", params[2]);
    }
}
