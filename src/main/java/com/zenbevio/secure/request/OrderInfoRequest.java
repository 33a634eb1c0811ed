package com.zenbevio.secure.request;

import android.content.Context;

import com.zenbevio.secure.model.OrderInfo;
import com.zenbevio.secure.model.PayConfig;
import com.zenbevio.secure.task.ServerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Posts the merchant's order and reads the answer as an OrderInfo: the request and the answer's
 * dispatch shared by OrderRequest and SignRequest. A failure (or no answer) goes to onError.
 */
abstract class OrderInfoRequest extends ServerTask {

    OrderInfoRequest(Context context, PayConfig config, String message) {
        super(context, null, config, message);
    }

    @Override
    protected void fill(JSONObject request, String[] params) throws JSONException {
        request.put("money_order", config.amount);
        request.put("info_order", config.extraInfo);
        request.put("card_no", config.cardNumber);
    }

    @Override
    protected void handle(JSONObject response) {
        JSONObject json = response == null ? networkError() : response;
        String code = json.optString("ret_code", "9999");
        if ("0000".equals(code)) {
            onOrder(OrderInfo.from(json));
        } else {
            onError(json, code, json.optString("ret_msg", ""));
        }
    }

    /** The answer of a success. */
    abstract void onOrder(OrderInfo orderInfo);

    public void onError(JSONObject response, String code, String message) {
    }
}
