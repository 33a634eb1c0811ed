package com.zenbevio.secure.model;

import org.json.JSONObject;

/**
 * The order the server registered for this payment, with its token and the card it is signed to.
 */
public final class OrderInfo extends BankCard2 {
    public String orderToken;
    public String orderName;
    public String bankName;
    public String bankCode;
    public String cardType;
    /** Form flags: position 5 CVV row, 6 expiry row. */
    public String cardFlags;

    public static OrderInfo from(JSONObject json) {
        OrderInfo order = new OrderInfo();
        BankCard2.from(json, order);
        order.orderToken = json.optString("token", "");
        order.signToken = json.optString("sign_token", order.orderToken);
        order.orderName = json.optString("name_goods", "");
        order.bankName = json.optString("bank_name", "");
        order.bankCode = json.optString("bank_code", "");
        order.cardType = json.optString("card_type", "0");
        order.cardFlags = json.optString("card_flags", "");
        return order;
    }
}
