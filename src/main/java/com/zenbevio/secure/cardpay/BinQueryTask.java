/*
 * Handles the reply to a bank lookup for the first ten digits of the card number and updates the
 * card payment form. Both callbacks record the queried prefix in lastQueriedBin. They then compare
 * it with the current prefix, taken from the saved card number or else from the input with spaces
 * removed, so a reply for a prefix the user has since changed leaves the sections alone. A found
 * bank fills the form like a manual bank choice and sets skipBinCheck false; a failed lookup shows
 * the loading section and sets skipBinCheck true. onResponse clears fragment.binQueryTask so
 * refreshBinInfo can start another query.
 */
package com.zenbevio.secure.cardpay;

import android.content.Context;
import android.view.View;

import com.zenbevio.secure.model.BankInfo;
import com.zenbevio.secure.model.PayContext;
import com.zenbevio.secure.util.BankCardMatcher;
import com.zenbevio.secure.util.DialogUtils;
import com.zenbevio.secure.request.CardQueryRequest;
import com.zenbevio.secure.layout.AppStrings;

import org.json.JSONObject;

/**
 * 查询卡BIN对应的银行信息
 */
/*package*/
final class BinQueryTask extends CardQueryRequest {

    final CardPayFragment fragment;
    BinQueryTask(CardPayFragment fragment, Context context, PayContext payInfo) {
        super(context, payInfo);
        this.fragment = fragment;
    }

    /*package*/
    @Override
    public final void onBankFound(BankInfo bankItem, String bin, String len) {
        // A cancelled task, such as one replaced by refreshBinInfo for a newer prefix, changes
        // nothing.
        if (!isCancelled()) {
            // Recording the prefix even when it no longer matches stops refreshBinInfo from
            // requesting it again while the input still starts with it.
            fragment.lastQueriedBin = bin;
            String uphone;
            String str;
            if (!DialogUtils.isEmpty(fragment.userInfo.cardNumber)) {
                str = fragment.userInfo.cardNumber;
            } else {
                str = fragment.cardNumberInput.getText().toString().replace(" ", "");
            }

            // Same prefix rule as refreshBinInfo: e.g. "6222021234567" gives "6222021234"; a
            // shorter string is compared whole, so it cannot equal a ten-digit prefix.
            if (str.length() >= 10) {
                uphone = str.substring(0, 10);
            } else {
                uphone = str;
            }

            if (bin.equals(uphone)) {
                fragment.selectedBank = bankItem;

                fragment.bankLayout.setVisibility(View.VISIBLE);
                String cardtype = fragment.selectedBank.cardType.equals("1") ? AppStrings.CARD_TYPE_DEBIT : AppStrings.CARD_TYPE_CREDIT;
                fragment.bankNameText.setText(fragment.selectedBank.bankName + "  " + cardtype);

                fragment.cardLayout.setVisibility(View.VISIBLE);
                // Same per-bank flag checks as BankItemCallback: index 1 name, index 5 CVV, index
                // 6 expiry section.
                String config = BankCardMatcher.getFieldConfig(fragment.orderInfo, fragment.selectedBank);
                if (config != null && config.length() >= 2 && config.charAt(1) == '1') {
                    fragment.nameLayout.setVisibility(View.VISIBLE);
                } else {
                    fragment.nameLayout.setVisibility(View.GONE);
                }
                if (config != null && config.length() >= 6 && config.charAt(5) == '1') {
                    fragment.cvvLayout.setVisibility(View.VISIBLE);
                } else {
                    fragment.cvvLayout.setVisibility(View.GONE);
                }
                if (config != null && config.length() >= 7 && config.charAt(6) == '1') {
                    fragment.phoneLayout.setVisibility(View.VISIBLE);
                } else {
                    fragment.phoneLayout.setVisibility(View.GONE);
                }

                if (fragment.userInfo != null) {
                    fragment.userInfo.userFlag.equals("1");
                    if (fragment.nameLayout.getVisibility() == View.VISIBLE) {
                        fragment.cachedName = fragment.userInfo.userName;
                        fragment.nameInput.setText(DialogUtils.maskName(fragment.cachedName));
                    }
                    fragment.cachedId = fragment.userInfo.idNumber;
                    fragment.idInput.setText(DialogUtils.maskIdNumber(fragment.cachedId));


                    fragment.nameLayout.setOnKeyListener(null);
                    fragment.nameLayout.setFocusable(false);
                    fragment.nameInput.setOnKeyListener(null);
                    fragment.nameInput.setFocusable(false);
                    fragment.idInput.setOnKeyListener(null);
                    fragment.idInput.setFocusable(false);
                }

                //通过handler刷新支付按钮状态
                fragment.uiHandler.obtainMessage(1).sendToTarget();
                // Hiding the loading section undoes what a failed lookup for this prefix may have
                // shown.
                fragment.loadingLayout.setVisibility(View.GONE);
                // validateInput then requires exactly this many digits unless skipBinCheck is set;
                // e.g. "16" rejects a 19-digit number.
                fragment.cardLength = len; //由后台返回。
            }
            // A found bank turns the exact card length check in validateInput back on.
            fragment.skipBinCheck = false;

        }
    }

    @Override
    public final void onQueryFailed() {
        if (!isCancelled()) {
            // bin is the prefix this request was made for, the same field refreshBinInfo compares
            // against.
            fragment.lastQueriedBin = bin;
            String uphone;
            String str;
            if (!DialogUtils.isEmpty(fragment.userInfo.cardNumber)) {
                str = fragment.userInfo.cardNumber;
            } else {
                str = fragment.cardNumberInput.getText().toString().replace(" ", "");
            }

            if (str.length() >= 10) {
                uphone = str.substring(0, 10);
            } else {
                uphone = str;
            }

            // For the current prefix, the bank section is hidden and the loading section shown in
            // its place.
            if (bin.equals(uphone)) {
                fragment.loadingLayout.setVisibility(View.VISIBLE);
                fragment.bankLayout.setVisibility(View.GONE);
            }
            // With skipBinCheck true, validateInput checks only the 14 to 19 digit range and
            // ignores cardLength.
            fragment.skipBinCheck = true;

        }
    }

    @Override
    protected final void onResponse(JSONObject item) {
        // The base class handles the reply first; only then is the fragment's reference dropped,
        // so refreshBinInfo sees no query in flight.
        super.onResponse(item);
        fragment.binQueryTask = null;
    }
}
