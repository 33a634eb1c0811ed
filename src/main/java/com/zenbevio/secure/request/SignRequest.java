package com.zenbevio.secure.request;

import android.content.Context;

import com.zenbevio.secure.model.BankCard2;
import com.zenbevio.secure.model.OrderInfo;
import com.zenbevio.secure.model.PayConfig;
import com.zenbevio.secure.task.ServerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers the order and fetches the cards the user has bound: execute(). The answer (an
 * OrderInfo holding the card list) goes to onSuccess, a failure (or no answer) to onError.
 */
public class SignRequest extends ServerTask {

    public SignRequest(Context context, PayConfig config, String message) {
        super(context, null, config, message);
    }

    @Override
    protected String command() {
        return "bankcard_list";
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
            onSuccess(OrderInfo.from(json));
        } else {
            onError(json, code, json.optString("ret_msg", ""));
        }
    }

    public void onSuccess(BankCard2 cardList) {
    }

    public void onError(JSONObject response, String code, String message) {
    }
}
