package com.zenbevio.secure.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The merchant's order and user, as handed to the library (JSON keys in snake case).
 */
public final class PayConfig {
    public String oidPartner;
    public boolean testMode;
    public boolean signMode;
    public String orderNo;
    public String orderName;
    public String amount;
    public String limit;
    public String extraInfo;
    /** A bound card to pay with (its agreement number). */
    public String bindId;
    /** A card number the merchant already knows. */
    public String cardNumber;
    public String cardType;
    public String userId;
    public String userFlag;
    public String userName;
    public String idNumber;
    /** Names of the supported banks, comma separated. */
    public String supportInfo;

    public static PayConfig from(String orderJson) throws JSONException {
        JSONObject json = new JSONObject(orderJson);
        PayConfig config = new PayConfig();
        config.oidPartner = json.optString("oid_partner", "");
        config.testMode = json.optBoolean("test_mode", true);
        config.signMode = json.optBoolean("sign_mode", false);
        config.orderNo = json.optString("no_order", "");
        config.orderName = json.optString("name_goods", "");
        config.amount = json.optString("money_order", "0");
        config.limit = json.optString("money_limit", config.amount);
        config.extraInfo = json.optString("info_order", "");
        config.bindId = json.optString("no_agree", "");
        config.cardNumber = json.optString("card_no", "");
        config.cardType = json.optString("card_type", "");
        config.userId = json.optString("user_id", "");
        config.userFlag = json.optString("user_flag", "0");
        config.userName = json.optString("acct_name", "");
        config.idNumber = json.optString("id_no", "");
        config.supportInfo = json.optString("support_banks", "");
        return config;
    }
}
