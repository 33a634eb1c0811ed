package com.zenbevio.secure.model;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * A bank card: one the user has bound (from the server), or the one the form sends for payment.
 */
public final class BankCard implements Serializable {
    public String id;
    public String bindId;
    public String bankName;
    public String bankCode;
    /** "1" credit, otherwise debit. */
    public String cardType;
    /** Section of the card list: "1" credit cards, otherwise savings cards. */
    public String type;
    public String cardNo;
    public String phone;
    public String idNo;
    public String marked;
    // filled by the payment form
    public String cardNumber;
    public String name;
    public String idNumber;
    public String expiryDate;
    public String cvv;

    static BankCard from(JSONObject json) {
        BankCard card = new BankCard();
        card.id = json.optString("card_id", "");
        card.bindId = json.optString("no_agree", "");
        card.bankName = json.optString("bank_name", "");
        card.bankCode = json.optString("bank_code", "");
        card.cardType = json.optString("card_type", "0");
        card.type = card.cardType;
        card.cardNo = json.optString("card_no", "");
        card.phone = json.optString("bind_mob", "");
        card.marked = json.optString("marked", "0");
        return card;
    }
}
