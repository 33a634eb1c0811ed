package com.zenbevio.secure.request;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zenbevio.secure.activity.BaseActivity;
import com.zenbevio.secure.model.BankCard;
import com.zenbevio.secure.model.PayContext;
import com.zenbevio.secure.model.PayResult;
import com.zenbevio.secure.task.ServerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Pays with a card: execute(token or pay type, merchant info, SMS code). Every answer goes to
 * onResponse; success to onSuccess; a refusal to onPayResult and onPayFailure; no answer to
 * onError.
 */
public abstract class PayRequest extends ServerTask {
    private final BankCard card;

    public PayRequest(Context context, PayContext session, BankCard card) {
        this(context, session, card, "");
    }

    public PayRequest(Context context, PayContext session, BankCard card, String message) {
        super(context, session, null, message);
        this.card = card;
    }

    /** The flag marks a pay with a bound card; it sends the same request. */
    public PayRequest(Context context, PayContext session, BankCard card, String message, byte flag) {
        this(context, session, card, message);
    }

    @Override
    protected String command() {
        return "pay";
    }

    @Override
    protected void fill(JSONObject request, String[] params) throws JSONException {
        request.put("token", params[0]);
        request.put("info", params[1]);
        request.put("verify_code", params[2]);
        request.put("money_order", config == null ? "" : config.amount);
        if (card != null) {
            request.put("no_agree", card.bindId);
            request.put("card_no", card.cardNumber != null ? card.cardNumber : card.cardNo);
            request.put("bank_code", card.bankCode);
            request.put("card_type", card.cardType);
            request.put("acct_name", card.name);
            request.put("id_no", card.idNumber);
            request.put("bind_mob", card.phone);
            request.put("validate", card.expiryDate);
            request.put("cvv2", card.cvv);
        }
    }

    @Override
    protected void handle(JSONObject response) {
        if (response == null) {
            onError(new PayResult(networkError().toString()));
            return;
        }
        String code = response.optString("ret_code", "9999");
        String msg = response.optString("ret_msg", "");
        onResponse(response, code, msg);
        onMessage(msg);
        if ("0000".equals(code)) {
            onSuccess();
        } else {
            PayResult result = new PayResult(response.toString());
            onPayResult(result);
            onPayFailure(result, code);
        }
    }

    public void onResponse(JSONObject response, String retCode, String retMsg) {
    }

    public void onPayResult(PayResult result) {
    }

    /** No answer: the payment ends with that error. */
    public void onError(PayResult result) {
        payContext.returnResult(result);
    }

    /** Opens the failure page with the refused payment's result and code. */
    protected final void showFailurePage(PayResult result, String retCode) {
        Intent intent = new Intent(context, BaseActivity.class);
        Bundle param = new Bundle();
        param.putSerializable("PAY_RESULT_FAILURE", result);
        intent.putExtra("PAY_RESULT_RETCODE", retCode);
        intent.putExtra("PAY_RESULT_RETMSG", result.getRetMsg());
        intent.putExtra("activity_proxy", "PayFailure");
        intent.putExtras(param);
        context.startActivity(intent);
    }

    public abstract void onSuccess();

    public abstract void onPayFailure(PayResult result, String retCode);

    public abstract void onMessage(String message);
}
