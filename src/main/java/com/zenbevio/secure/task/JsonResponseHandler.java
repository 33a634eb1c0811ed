package com.zenbevio.secure.task;

import android.content.Context;

import com.zenbevio.secure.model.PayContext;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Signs the card and pays: execute(smsCode, phone or card number, expiry, cvv, merchant info). A
 * failure that carries binary_help is also handed to onBinaryHelp.
 */
public class JsonResponseHandler extends ServerTask {

    public JsonResponseHandler(Context context, PayContext session, String message) {
        super(context, session, null, message);
    }

    @Override
    protected String command() {
        return "sign_pay";
    }

    @Override
    protected void fill(JSONObject request, String[] params) throws JSONException {
        if (payContext != null && payContext.getOrderInfo() != null) {
            request.put("token", payContext.getOrderInfo().orderToken);
        }
        request.put("verify_code", params[0]);
        request.put("card_no", params[1]);
        request.put("validate", params[2]);
        request.put("cvv2", params[3]);
        request.put("info_order", params[4]);
    }

    @Override
    public void onFailure(JSONObject response, String errorCode, String errorMsg) {
        super.onFailure(response, errorCode, errorMsg);
        if (response.has("binary_help")) {
            onBinaryHelp(response);
        }
    }

    public void onBinaryHelp(JSONObject response) {
    }
}
