package com.zenbevio.secure.model;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * What the server says about a payment: the user's bound cards, the pay type, and the banks and
 * hints of the order.
 */
public class BankCard2 implements Serializable {
    public List cards = new ArrayList();
    public BankCard currentCard;
    /** "1" sign and pay, "2"/"5" sign, "4" web pay. */
    public String payType = "1";
    public String assistMode = "false";
    public String signToken;
    public String token;
    public String servicePhone;
    public String tipInfo;
    /** Card type the order accepts, empty for any. */
    public String cardTypeLimit;
    public String returnTarget;
    /** BankInfo items of the banks the order may use. */
    public List bankItems = new ArrayList();
    public List quickBanks = new ArrayList();

    /** Reads the card-list answer of the server. */
    public static BankCard2 from(JSONObject json, BankCard2 into) {
        into.payType = json.optString("pay_type", "1");
        into.assistMode = json.optString("assist_mode", "false");
        into.token = json.optString("token", "");
        into.servicePhone = json.optString("service_phone", "");
        into.tipInfo = json.optString("tip_info", "");
        into.cardTypeLimit = json.optString("card_type_limit", "");
        into.returnTarget = json.has("return_url") ? json.optString("return_url") : null;
        JSONArray cards = json.optJSONArray("cards");
        for (int i = 0; cards != null && i < cards.length(); i++) {
            into.cards.add(BankCard.from(cards.optJSONObject(i)));
        }
        JSONArray banks = json.optJSONArray("banks");
        for (int i = 0; banks != null && i < banks.length(); i++) {
            BankInfo bank = BankInfo.from(banks.optJSONObject(i));
            into.bankItems.add(bank);
            if ("1".equals(banks.optJSONObject(i).optString("quick"))) {
                into.quickBanks.add(bank);
            }
        }
        return into;
    }
}
