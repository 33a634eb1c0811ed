package com.zenbevio.secure.request;

import android.content.Context;

import com.zenbevio.secure.model.BankCard2;
import com.zenbevio.secure.model.OrderInfo;
import com.zenbevio.secure.model.PayConfig;

/**
 * Registers the order and fetches the cards the user has bound: execute(). The answer (an
 * OrderInfo holding the card list) goes to onSuccess, a failure (or no answer) to onError.
 */
public class SignRequest extends OrderInfoRequest {

    public SignRequest(Context context, PayConfig config, String message) {
        super(context, config, message);
    }

    @Override
    protected String command() {
        return "bankcard_list";
    }

    @Override
    void onOrder(OrderInfo orderInfo) {
        onSuccess(orderInfo);
    }

    public void onSuccess(BankCard2 cardList) {
    }
}
