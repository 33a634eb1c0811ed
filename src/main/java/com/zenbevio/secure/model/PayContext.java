package com.zenbevio.secure.model;

import android.app.Activity;
import android.os.Bundle;
import android.os.RemoteException;

import com.zenbevio.ipc.RemoteServiceCallback;
import com.zenbevio.secure.util.PaySessionFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * One payment in progress: the merchant's order, what the server answered, the pages showing it,
 * and where its result goes.
 */
public final class PayContext {
    public final String sessionKey;
    private final PayConfig config;
    private final RemoteServiceCallback callback;
    private BankCard2 cardList;
    private OrderInfo orderInfo;
    private PayResult payResult;
    private final List<Activity> pages = new ArrayList<Activity>();

    public PayContext(String sessionKey, PayConfig config, RemoteServiceCallback callback) {
        this.sessionKey = sessionKey;
        this.config = config;
        this.callback = callback;
    }

    public PayConfig getPayConfig() {
        return config;
    }

    public PayConfig getConfig() {
        return config;
    }

    public PayConfig getUserInfo() {
        return config;
    }

    /** The card list; an order answer stored here is the order too. */
    public void setCardList(BankCard2 cardList) {
        this.cardList = cardList;
        if (cardList instanceof OrderInfo) {
            orderInfo = (OrderInfo) cardList;
        }
    }

    public BankCard2 getCardList() {
        return cardList;
    }

    public BankCard2 getPayInfo() {
        return cardList;
    }

    public BankCard2 getUserCards() {
        return cardList;
    }

    public BankCard2 getPayOrder() {
        return cardList;
    }

    public void setOrderInfo(OrderInfo orderInfo) {
        this.orderInfo = orderInfo;
    }

    public OrderInfo getOrderInfo() {
        return orderInfo;
    }

    public void setPayResult(PayResult payResult) {
        this.payResult = payResult;
    }

    public PayResult getPayResult() {
        return payResult;
    }

    public void addPage(Activity page) {
        pages.add(page);
    }

    public void removePage(Activity page) {
        pages.remove(page);
    }

    /** Ends the payment: closes its pages and hands the result to the merchant. */
    public void returnResult(PayResult result) {
        payResult = result;
        for (Activity page : new ArrayList<Activity>(pages)) {
            page.finish();
        }
        pages.clear();
        PaySessionFactory.remove(sessionKey);
        if (callback != null) {
            Bundle bundle = new Bundle();
            bundle.putString("result", result.toString());
            try {
                callback.onCallback(sessionKey, "pay", "0000".equals(result.getRetCode()) ? 0 : 1, bundle);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A failure page hands its failure back: it closes and the page below it takes over again;
     * when it was the last page, the payment ends with that failure.
     */
    public void handleResult(PayResult result) {
        payResult = result;
        List<Activity> open = new ArrayList<Activity>();
        for (Activity page : pages) {
            if (!page.isFinishing()) {
                open.add(page);
            }
        }
        if (open.size() > 1) {
            open.get(open.size() - 1).finish();
        } else {
            returnResult(result);
        }
    }
}
