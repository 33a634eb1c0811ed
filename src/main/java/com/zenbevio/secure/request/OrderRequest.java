package com.zenbevio.secure.request;

import android.content.Context;

import com.zenbevio.secure.model.OrderInfo;
import com.zenbevio.secure.model.PayConfig;

/**
 * Registers the merchant's order for signing a card: execute(). The registered order goes to
 * onSuccess, a failure (or no answer) to onError.
 */
public class OrderRequest extends OrderInfoRequest {

    public OrderRequest(Context context, PayConfig config, String message) {
        super(context, config, message);
    }

    @Override
    protected String command() {
        return "order_create";
    }

    @Override
    void onOrder(OrderInfo orderInfo) {
        onSuccess(orderInfo);
    }

    public void onSuccess(OrderInfo orderInfo) {
    }
}
