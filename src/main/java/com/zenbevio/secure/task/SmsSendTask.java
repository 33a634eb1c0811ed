package com.zenbevio.secure.task;

import android.content.Context;

import com.zenbevio.secure.model.PayContext;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Has an SMS code sent: execute(phone, cardTail, purpose).
 */
public class SmsSendTask extends ServerTask {

    public SmsSendTask(Context context, PayContext session) {
        super(context, session, null, "");
    }

    @Override
    protected String command() {
        return "sms_send";
    }

    @Override
    protected void fill(JSONObject request, String[] params) throws JSONException {
        request.put("bind_mob", params[0]);
        request.put("card_tail", params[1]);
        request.put("flag_purpose", params[2]);
    }
}
