package com.zenbevio.secure.dialog;

import com.zenbevio.secure.activity.BaseActivity;
import com.zenbevio.secure.model.BankCard;
import com.zenbevio.secure.model.PayContext;
import com.zenbevio.secure.model.PayResult;
import com.zenbevio.secure.task.ServerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * After the SMS-confirmed payment was accepted: asks the server for the payment's final state
 * and ends the payment with it.
 */
public final class SmsSender {
    private final BaseActivity activity;
    private final PayContext session;
    private final BankCard card;
    private final String token;
    private final String extra;

    public SmsSender(BaseActivity activity, PayContext session, BankCard card, String token, String extra) {
        this.activity = activity;
        this.session = session;
        this.card = card;
        this.token = token;
        this.extra = extra;
    }

    public void send() {
        new ServerTask(activity, session, null, "正在查询支付结果...") {
            @Override
            protected String command() {
                return "pay_query";
            }

            @Override
            protected void fill(JSONObject request, String[] params) throws JSONException {
                request.put("token", token);
                request.put("info", extra);
                request.put("card_no", card.cardNumber);
            }

            @Override
            protected void handle(JSONObject response) {
                session.returnResult(new PayResult((response == null ? networkError() : response).toString()));
            }
        }.execute();
    }
}
