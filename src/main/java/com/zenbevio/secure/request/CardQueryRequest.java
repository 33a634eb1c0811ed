package com.zenbevio.secure.request;

import android.content.Context;

import com.zenbevio.secure.model.BankInfo;
import com.zenbevio.secure.model.PayContext;
import com.zenbevio.secure.task.ServerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Asks which bank issues a card: execute(first ten digits, flag). A found bank goes to
 * onBankFound and onSuccess; an unknown card to onCardInvalid; any other failure to onError; each
 * failure also to onQueryFailed.
 */
public class CardQueryRequest extends ServerTask {
    /** The BIN asked about. */
    public String bin = "";

    public CardQueryRequest(Context context, PayContext session, String message) {
        super(context, session, null, message);
    }

    public CardQueryRequest(Context context, PayContext session) {
        this(context, session, "");
    }

    @Override
    protected String command() {
        return "bankcard_query";
    }

    @Override
    protected void fill(JSONObject request, String[] params) throws JSONException {
        bin = params[0];
        request.put("card_bin", params[0]);
        request.put("flag", params[1]);
    }

    @Override
    protected void handle(JSONObject response) {
        onResponse(response);
    }

    protected void onResponse(JSONObject response) {
        JSONObject json = response == null ? networkError() : response;
        String code = json.optString("ret_code", "9999");
        String msg = json.optString("ret_msg", "");
        if ("0000".equals(code)) {
            BankInfo bank = BankInfo.fromBin(json);
            onBankFound(bank, bin, json.optString("card_length", ""));
            onSuccess(bank, code, msg);
            return;
        }
        if ("1008".equals(code)) {
            onCardInvalid();
        } else {
            onError(json, code, msg);
        }
        onQueryFailed();
    }

    public void onBankFound(BankInfo bank, String bin, String cardLength) {
    }

    public void onSuccess(BankInfo bank, String code, String message) {
    }

    public void onCardInvalid() {
    }

    public void onError(JSONObject response, String code, String message) {
    }

    public void onQueryFailed() {
    }
}
