package com.zenbevio.secure.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/**
 * A bank as the order or a card BIN names it.
 */
public final class BankInfo implements Parcelable {
    public String bankCode;
    public String bankName;
    /** "1" debit in the BIN answer. */
    public String cardType;
    public String code;
    public String type;
    public String name;
    /** "0" usable. */
    public String status = "0";
    /** Form flags: position 1 name, 5 CVV, 6 expiry date. */
    public String fieldConfig;

    public BankInfo() {
    }

    static BankInfo from(JSONObject json) {
        BankInfo bank = new BankInfo();
        bank.bankCode = json.optString("bank_code", "");
        bank.bankName = json.optString("bank_name", "");
        bank.cardType = json.optString("card_type", "1");
        bank.code = bank.bankCode;
        bank.type = bank.cardType;
        bank.name = bank.bankName;
        bank.status = json.optString("status", "0");
        bank.fieldConfig = json.optString("field_config", "");
        return bank;
    }

    /** The bank of a BIN answer. */
    public static BankInfo fromBin(JSONObject json) {
        return from(json);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        out.writeStringArray(new String[] { bankCode, bankName, cardType, code, type, name, status, fieldConfig });
    }

    public static final Parcelable.Creator<BankInfo> CREATOR = new Parcelable.Creator<BankInfo>() {
        public BankInfo createFromParcel(Parcel in) {
            String[] v = in.createStringArray();
            BankInfo bank = new BankInfo();
            bank.bankCode = v[0];
            bank.bankName = v[1];
            bank.cardType = v[2];
            bank.code = v[3];
            bank.type = v[4];
            bank.name = v[5];
            bank.status = v[6];
            bank.fieldConfig = v[7];
            return bank;
        }

        public BankInfo[] newArray(int size) {
            return new BankInfo[size];
        }
    };
}
